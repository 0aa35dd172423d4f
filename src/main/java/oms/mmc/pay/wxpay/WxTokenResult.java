/*
 * Empty final class with no fields or methods, carrying no data.
 */
package oms.mmc.pay.wxpay;

public final class WxTokenResult
{
}
