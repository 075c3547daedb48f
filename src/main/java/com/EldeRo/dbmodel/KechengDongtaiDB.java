/*
 * Row of the KechengDongtaiDB table; KechengDongtaiDatabase lists and deletes rows by
 * coursesuitId.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Entity;

public class KechengDongtaiDB extends Entity{

    public String title;

    public String thumbnail;

    public String nickName;

    public String description;

    public String headerUrl;

    public int userId;

    public int releId;

    public int coursesuitId;
}
