/*
 * Stand-in for the Tencent IM SDK message element base class (com.tencent.imsdk.v2.V2TIMElem).
 */
package com.tencent.imsdk.v2;

public class V2TIMElem {
}
