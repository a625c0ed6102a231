/*
 * Fields have setters but no getters, so code can fill them but only a field-reading serializer
 * gets them back; num is text, with no check on its value.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

/**
 * One goods line of a card consumption, as sent in cardConsume's consuItemArray.
 */
public class MxCardSelectConsuItemBean implements Serializable {
    private String productId;
    private String num;
    public void setProductId(String productId) { this.productId = productId; }
    public void setNum(String num) { this.num = num; }
}
