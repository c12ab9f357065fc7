package com.landatec.aidu.bean;

public class KnowledgeCancersBean {

}
