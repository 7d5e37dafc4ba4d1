// Stand-in for the payment order bean of the maker's development kit, written from the app's calls.
package com.mc.developmentkit.bean;

public class GetPaidInfo {
    public String pay_amount;
    public int good_type;
    public String user_sign;
    public String promote_id;
    public String payType;
}
