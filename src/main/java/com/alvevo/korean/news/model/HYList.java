/*
 * Supplies fixed Korean grammar and phrase reference text, each entry explained in Chinese and
 * grouped into six categories. Every static getter builds a new ArrayList, appends hard-coded
 * strings in a fixed order and returns it, so no state is shared between calls or between getters.
 * A caller may sort, filter or clear a result without changing what the next call returns. Apart
 * from the numbered phrase list, each entry puts the Korean form first and its explanation after a
 * full-width colon (U+FF1A), so code that splits an entry must match that character and not an
 * ASCII colon.
 */
package com.alvevo.korean.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: HYList 
 * @Description: 韩语数据类
 */
public class HYList {
	
	/**
	 * 
	 * @Title: getZJYW
	 * @Description: 韩语终结形词尾
	 * @return List<String>
	 */
	public static List<String> getZJYW() {
		// The list is created on each call rather than cached, so the nineteen entries below are
		// rebuilt every time and the caller owns the result.
		List<String> td = new ArrayList<String>();
		
		// Add order is the order callers receive. An ending with variant forms keeps them in one
		// string joined by a slash, as in ㅂ/습니까, rather than as separate entries.
		td.add("-ㅂ/습니까：尊敬阶直说法疑问式终结语尾");
		td.add("-ㅂ/습니다：尊敬阶直说法陈述式终结语尾");
		td.add("-아/어요(평서형)：准敬阶直说法陈述式终结词尾");
		// The same ending form appears in three entries that differ only in the parenthesised
		// sentence type, so the text before the colon is not unique within this list.
		td.add("-아/어요(의문형)：准敬阶直说法疑问式终结词尾");
		td.add("-아/어요(청유형)：准敬阶直说法共动式终结词尾");
		td.add("-(이)지요?：准敬阶直说法终结形词位，用于疑问句，提问人已经知道，只是想再次确认。");
		td.add("-지요：准敬阶直说法终结形词位，用于陈述句，说话人向对方叙述自己的意见或者提出建议。");
		td.add("-고요：表示除了前面已叙述的内容外，还要补充叙述或询问其他内容。");
		td.add("-(으)ㄹ까요：表示询问对方的意向、意见或提出自己的建议。");
		td.add("-(으)ㄹ래요：表示询问对方对某件事或某种选择的意向、意见。");
		td.add("-(으)ㅂ시다：表示要求对方一起做事；表示要求对方做事。");
		td.add("-(으)세요：表示介绍、疑问、命令、请求或拜托对方做某事。");
		td.add("-(으)십시오：尊敬阶终结词尾，表示命令。");
		td.add("-(으)ㄹ게요：表示说话人要做某事的意图或向对方承诺做某事。");
		td.add("-아/어서요：表示原因、理由。");
		td.add("-(으)니까요：表示原因。");
		td.add("-(으)ㄴ데(요)：表示对看到的情况略感惊讶或因意外而感叹。");
		td.add("-(는)군요：表示感叹或确认。");
		td.add("-네요：表示话者希望听者对自己的想法或感受作出确认。");
		// Returns the mutable list of 19 entries, which is never empty.
		return td;
	}
	
	/**
	 * 
	 * @Title: getZC
	 * @Description: 助词
	 * @return List<String>
	 */
	public static List<String> getZC() {
		// Builds the 27-entry particle list anew on every call, in the same way as the first
		// getter.
		List<String> td = new ArrayList<String>();
		
		// Two entries begin with 에 and differ only in the parenthesised tag, so a lookup keyed on
		// the Korean form alone would collide here.
		td.add("에(장소)：表示人或物存在的位置。");
		td.add("에(시간)：表示移动的目的地或到达的地点。");
		td.add("에서：表示动作进行的场所；表示行为、状态的出发点或起点。");
		td.add("서：“에서”的缩略形。");
		td.add("에게：表示给予，“给.....”。");
		td.add("한테：与“에게”意思相同，表示给予，“给.....”。（口语）");
		td.add("께：“에게”的敬语，用于需要尊敬的对象。");
		td.add("하고：表示并列连接两个对象，“和、跟”。（口语）");
		td.add("(이)랑：表示并列连接两个对象，“和、跟”。（口语）");
		td.add("와/과：表示并列连接两个对象，“和、跟”。");
		td.add("으로：表示方向，去向。");
		td.add("에게서：表示行动的出发点或出处。");
		td.add("한테서：表示行动的出发点或出处。（口语）");
		td.add("보다：表示比较的对象。");
		td.add("처럼：表示比较或比喻的对象。");
		td.add("까지：表示范围的终点或界限，“到......”。");
		td.add("도：表示包含或补充添加，“也、还”。");
		td.add("마다：表示全部包括，“每”。");
		td.add("만：表示限定，“只、就”。");
		td.add("밖에：表示没有其他的选择余地或可能性，“只”。");
		td.add("부터：表示行为、状态在时间或位置上的起点，“从......”。");
		td.add("은/는：表示句子的主题或要说明的对象。");
		td.add("(이)나：表示从所列举的两个对象中选择一个；表示数量超出了预想的程度；表示大概的数量或陈谷，“大概、左右”。");
		td.add("이/가：表示其前面的名词、代词或数量词在句子中作主语。");
		td.add("께서：当需要尊敬的对象做主语是，要用“께서”代替“이/가”。");
		td.add("을/를：表示其前面的名词、代词或数量词在句子中作宾语。");
		td.add("의：示其前面的名词、代词或数量词在句子中作定语，“的”。");
		return td;
	}
	
	/**
	 * 
	 * @Title: getRC
	 * @Description: 日常用语
	 * @return List<String>
	 */
	public static List<String> getRC() {
		List<String> td = new ArrayList<String>();
		
		// Each phrase carries its own number prefix, running from 1 to 50 in add order. Nothing
		// recomputes these numbers, so removing or reordering a line leaves them out of step with
		// list positions.
		td.add("1. 你好! 안녕하세요! [an nyung ha sei yo]");
		// Each phrase gives the Chinese meaning, then the Korean, then a bracketed pronunciation,
		// with no colon separator, so splitting on the full-width colon does not apply to this
		// list.
		td.add("2. 你好吗? 어떻게 지내십니까? [e dde kei ji nei xim ni gga]");
		td.add("3. (向走的人) 再见! 안녕히 가세요. [an nyung hi ga sei yo]");
		td.add("4. 初次见面! 처음뵙겠습니다. [ce em beib geid sem ni da]");
		td.add("5. 认识您很高兴。 당신을 알게되어 기뻐요. [dang xi ner ar gei duei e gi bbe yo]");
		td.add("6. 我叫……。 저는 ……입니다.[ze nen...yim ni da]");
		td.add("7. 请多关照。 잘 부탁드립니다. [zar bu tak de lim ni da]");
		td.add("8. (向留下的人) 再见! 안녕히 계세요. [an nyung hi gei sei yo]");
		td.add("9. 好。 예. [yei]");
		td.add("10. 不是。 아니오.[a ni o]");
		td.add("11. 谢谢。 감사합니다. [gam sa ham ni da]");
		td.add("12. 对不起。 미안합니다. [mi a nam ni da]");
		td.add("13. 没关系。 괜찮습니다. [guein can sem ni da]");
		td.add("14. 吃饱了，谢谢。 잘 먹었습니다. [zar me ged sem ni da]");
		td.add("15. 辛苦了。 수고하셨습니다. [su go ha xyed sem ni da]");
		td.add("16. 请给我看一下菜单。 메뉴판을 좀 보여주세요. [mei niu pa ner som bo yie zu sei yo]");
		td.add("17. 等一会儿再点菜。 잠시후에 주문하겠습니다. [zam xi hu ei zu mun ha geid sem ni da]");
		td.add("18. 请给我这个。 이것을 주세요. [yi ge ser zu sei yo].");
		td.add("19. 来一杯咖啡。 커피 한잔 주세요.[ke pi han san zu sei yo]");
		td.add("20. 韩国的泡菜很好吃。 한국의 김치는 참 맛있네요. [han gu gi gim qi nen cam ma xin nei yo]");
		td.add("21. 这太辣了。 이것은 너무 맵습니다.[yi ge sen ne mu meib sem ni da]");
		td.add("22. (一共)多少钱? (전부) 얼마입니까? [zen bu er ma yim ni gga]");
		td.add("23. 太贵了。 너무 비쌉니다. [ne mu bi ssab ni da]");
		td.add("24. 便宜一点儿吧。 좀 싸게 해주세요. [zom ssa gei hei zu sei yo]");
		td.add("25. 喂。 여보세요. [yie bo sei yo]");
		td.add("26. 请再说一遍。 다시 한 번 말씀해 주세요.[da xi han ben mar ssem hei zu sei yo]");
		td.add("27. 请慢点儿讲。 좀 천천히 말씀해 주세요. [zom cen ce ni mar ssem hei zu sei yo]");
		td.add("28. 您找哪一位? 어느 분을 찾으십니까? [e ne bu ner ca ze xib ni gga]");
		td.add("29. 得多长时间? 몇 시간 걸립니까? [mied xi gan ger lim ni gga]");
		td.add("30. 几点回来? 몇 시에 돌아옵니까? [mied xi ei do la om ni gga]");
		td.add("31. 这儿是哪里? 이 곳이 어디입니까? [yi go xi e di yib ni gga]");
		td.add("32. 我迷路了。 길을 잃었습니다. [gi ler yi led sem ni da]");
		td.add("33. 劳驾，卫生间在哪儿? 실례지만, 화장실이 어디에 있나요? [xir lei ji man hua zang xi li e di ei yin na yo]");
		td.add("34. 离这儿近吗? 여기서 가깝습니까? [yie gi se ga ggab sem ni gga]");
		td.add("35. 现在几点? 지금 몇 시 입니까? [ji gem mied xi yim ni gga]");
		td.add("36. 今天天气很好。 오늘은 날씨가 좋네요. [o ne len nar xxi ga zon nei yo]");
		td.add("37. 今天很热。 오늘은 더워요.[o ne len de wo yo]");
		td.add("38. 今天很冷。 오늘은 추워요.[o ne len cu wo yo]");
		td.add("39. 你做什么工作? 당신은 무슨 일을 합니까? [dang xin en mu sen yi ler ham ni gga]");
		td.add("40. 你的爱好是什么? 당신의 취미는 무엇입니까? [dang xin yi qu mi nen mu e xim ni gga]");
		td.add("41. 救命啊! 살려주세요. [sar lie zu sei yo]");
		td.add("42. 我感冒了。 감기에 걸렸어요.[gam gi ei ger lie se yo]");
		td.add("43. 头很疼。 머리가 아파요. [me li ga a pa yo]");
		td.add("44. 请多保重。 몸관리 잘 하세요.[mom guan li zar ha sei yo]");
		td.add("45. 恭喜恭喜! 축하합니다![zu ka ham ni da]");
		td.add("46. 祝你生日快乐! 생일 축하합니다. [seng yir zu ka ham ni da]");
		td.add("47. 很有意思。 정말 재미있어요. [zeng mar zei mi yi se yo]");
		td.add("48. 怎么办? 어쩌죠?[e zze jio]");
		td.add("49. 怎么样? 어때요?[e ddei yo]");
		td.add("50. 怎么了? 왜 그래요? [wue ge lei yo]");
		
		// The list holds exactly 50 entries, so index i holds the phrase labelled i + 1, for
		// example index 0 is labelled 1.
		return td;
	}
	
	/**
	 * 
	 * @Title: getOther
	 * @Description: 其他 
	 * @return List<String>
	 */
	public static List<String> getOther() {
		// Builds the ten-entry list of tense, honorific, nominalising and negation markers, again
		// anew on each call.
		List<String> td = new ArrayList<String>();
		
		td.add("-았/었/였-：过去时制");
		td.add("-겠-：将来时制");
		td.add("-(으)시：表示对主体的尊敬");
		td.add("-(은)ㄴ：过去时定语词尾。");
		td.add("-는：现在时定语词尾。");
		td.add("-(으)ㄹ：将来时、或表推测定语词尾。");
		td.add("-음/ㅁ：使其前面的内容在句子中用作名词，强调事实性。");
		td.add("-기：使其前面的内容在句子中用作名词，强调过程性。");
		// The last two entries are standalone words rather than hyphenated suffixes, so a leading
		// hyphen cannot be used to recognise every entry as an ending.
		td.add("안：用于动词或形容词前表示否定。");
		td.add("못：用于动词前表示否定。");
		return td;
	}
	
	/**
	 * 
	 * @Title: getLJYW
	 * @Description: 连接词尾 
	 * @return List<String>
	 */
	public static List<String> getLJYW() {
		// Builds the 13 connective endings in the same colon-separated format, with nothing cached
		// between calls.
		List<String> td = new ArrayList<String>();
		
		td.add("-고：表示并列；表示在前面事实的情况之下进行后面的行为。");
		td.add("-지만：表示对立转折。虽然 …但是。");
		// As in the ending list above, one form is repeated with parenthesised tags to separate
		// its two senses.
		td.add("-아/어서/여서(계기)：表示两种行为在时间上是先后进行的。");
		td.add("-아/어서/여서(이유)：表示原因、理由。");
		td.add("-(으)니까：表示原因。");
		td.add("-(으)ㄴ데：表示提示说明；表示轻微的转折；表示原因或根据。");
		td.add("-거나：表示在罗列的多种情况中任选一个。");
		td.add("-는데：表示对某事先提示相关背景情况，后面再做详细说明。");
		td.add("-(으)러：表示动作的目的。");
		td.add("-(으)려고：表示意图。");
		td.add("-(으)면서：表示两种以上的动作或状态并存 。");
		td.add("-(으)면：表示条件或假设。");
		td.add("-게：表示前一分句是后一分句的目的、标准、方式或程度。");
		return td;
	}
	
	/**
	 * 
	 * @Title: getGYX
	 * @Description: 惯用型  
	 * @return List<String>
	 */
	public static List<String> getGYX() {
		// Builds the 30 fixed-pattern entries. Keys may contain spaces, such as 것 같다, so splitting
		// an entry on whitespace would break a key apart.
		List<String> td = new ArrayList<String>();
		
		td.add("-지 않다：用于动词或形容词词干后表否定。");
		td.add("-지 못하다：用于动词词干后表否定。");
		td.add("-지 말다：用于动词词干后表禁止。");
		td.add("-고 싶다：表示愿望或意图，“想要......”。");
		td.add("-(으)ㄴ/는 것 같다：表示说话人对某种事实或状况的推测。");
		td.add("-(으)ㄹ 것 같다：表示说话人对某种事实或状况的推测。");
		td.add("-(으)ㄴ 후에：“......之后”");
		td.add("-(으)ㄹ 때：表示某种行为进行或某种状态持续的时候，“......的时候”。");
		td.add("-기 전에：“......之前”");
		td.add("-기 때문에： 表示理由、原因。");
		td.add("-기 위해(서)：表示目的，“为了......”。");
		td.add("-(으)ㄴ 지：表示疑问。");
		td.add("-(으)러 가다：表示动作的目的，“来（做某事）.....”。");
		td.add("-(으)러 오다：表示动作的目的，“去（做某事）.....”。");
		td.add("-(으)려고 하다：表示目的或意图。");
		td.add("-(으)ㄹ 수 있다：表示有能力或有可能，“能、会”。");
		td.add("-(으)ㄹ 수 없다：表示没有能力或不可能，“不能、不会”。");
		td.add("-아/어/여도 되다：表示允许做某事，“可以......”。");
		td.add("-아/어/여야 되다：表示当为性，“必须、应该......”。");
		td.add("-아/어/여야 하다：表示当为性，“必须、应该......”。");
		td.add("-아/어/여 보다：表示尝试或经历，“试着......”。");
		td.add("-아/어/여 주다：表示为别人做某事，“为、给、帮......”。");
		td.add("-기로 하다：表示决定或约定做某事。");
		td.add("-는 게 좋겠다：第一人称做主语时表示说话人的想法或打算；第二、三人称做主语时表示说话人的建议，“最后.....”。");
		td.add("-았/었/였으면 좋겠다：表示说话人的愿望，“如果......就好了”。");
		td.add("-(으)ㄴ 적이 있다：“曾经做过......”");
		td.add("-(으)ㄴ 적이 없다：“未曾做过......”");
		td.add("-(으)ㄹ까 봐：表示担心发生某事。");
		td.add("-(으)ㄹ까 하다：表示说话人要做某事的意图或打算。");
		td.add("-게 되다： 表示某种状况形成，或从一种状况变化到另一种状况。");
		// Returns the caller-owned list. A new pattern needs another add call before this return,
		// using the full-width colon separator.
		return td;
	}
}
