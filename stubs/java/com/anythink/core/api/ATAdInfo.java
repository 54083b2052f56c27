/*
 * Stand-in for TopOn's ATAdInfo (com.anythink.core.api), an ad SDK no registry serves: details
 * of a shown ad. No ad is ever shown here, so none is made.
 */
package com.anythink.core.api;

public class ATAdInfo {
}
