package com.landatec.aidu.Interface;

//首页推荐
public interface RecommendInterface {
    //重新加载数据
    void setData(String type);

}
