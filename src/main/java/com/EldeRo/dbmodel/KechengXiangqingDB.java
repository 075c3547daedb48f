/*
 * Row of the KechengXiangqingDB table. KechengXiangqingDatabase addresses a row by coursesuitId
 * plus releId, and on update rewrites every field except courseId, coursesuitId and releId.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Entity;

public class KechengXiangqingDB extends Entity {

    public String title;

    public String summary;

    public String thumbnail;

    public String archetype;                //格式类型

    public String coverUrl;

    public String appendixUrl;

    public long duration;

    public int fatherId;

    public int finishhomeworkNum;

    public int isOverWork;

    public int isUnlock;

    public int isValid;

    public int releId;

    public int id;

    public double price;

    public int courseId;
    
    /**
     * Starts as empty rather than null, so UpadtaKecheng writes '' for a fresh row instead of
     * NULL.
     */
    public String attachment="";

    public int coursesuitId;
}
