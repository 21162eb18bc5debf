/*
 * Read-only holder of a point amount together with its status, receive flag and reward type, each
 * exposed through a getter.
 */
package com.dradaza.bible.entity.team;

public class GroupPointBean {

    private int status;
    private int point;
    private int is_receive;
    private int reward_type;


    public int getIsReceive() {
        return is_receive;
    }

    public int getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public int getRewardType() {
        return reward_type;
    }
}
