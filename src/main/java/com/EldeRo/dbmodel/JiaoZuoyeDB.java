/*
 * Row of the JiaoZuoyeDB table; JiaoZuoyeDatabase reads rows by id and deletes them by
 * coursesuitId.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Entity;

public class JiaoZuoyeDB extends Entity{

    public int id;

    public String nickName;

    public int isLocked;                //是否是上锁状态

    public int score;

    public String thumbnail;

    public int fatherId;

    public int releId;

    public int coursesuitId;
}
