package com.sellevex.bean;

public class ShopDetBean {
    public String icon;//图片地址
    public String name;//商品名字
    public int id;//商品id
    /**
     * jifen, qian and shuliang are strings; parse them before doing arithmetic.
     */
    public String jifen;//所需积分
    public String qian;//兑换所需要
    public String shuliang;//兑换数量
    // 1是首兑，0非首兑
    public int xushi;
    public String xiangqing;//商品的详情
    public String introduction;//简介


}
