/*
 * Stand-in for the BeeCloud request parameters (cn.beecloud.entity.BCReqParams): the pay channels
 * the app offers.
 */
package cn.beecloud.entity;

public class BCReqParams {
    public enum BCChannelTypes {
        WX_APP,
        ALI_APP
    }
}
