/*
 * One user record read from upper-case JSON keys. AppStore.model holds an instance, and
 * ServiceShell.ChaXuTaoCan sends that instance's ID as userId.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class user_model {
    @JsonField(name = "ID")
    public String ID; //id

    @JsonField(name = "USERNAME")
    public String USERNAME; //用户名

    @JsonField(name = "USERMOBILE")
    public String USERMOBILE; //手机号

    @JsonField(name = "USERNICK")
    public String USERNICK; //用户昵称

    @JsonField(name = "SEX")
    public int SEX; //用户性别


    @JsonField(name = "AGE")
    public int AGE; //年龄

    @JsonField(name = "USERIMG")
    public String USERIMG; //用户头像
}
