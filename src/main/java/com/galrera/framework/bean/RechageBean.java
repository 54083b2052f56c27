package com.galrera.framework.bean;

/**
 * A product on sale (membership plan).
 */
public class RechageBean {

    private String productId;
    private String name;
    /**
     * Both prices are doubles and stay 0 when absent.
     */
    private double price;
    private double salePrice;
    /**
     * An Integer, so an absent value stays null, unlike the prices.
     */
    private Integer signType;
    /**
     * A string, not parsed into a number here.
     */
    private String singleAmount;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public Integer getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }
}
