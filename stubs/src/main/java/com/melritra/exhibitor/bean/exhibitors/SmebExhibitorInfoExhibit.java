package com.melritra.exhibitor.bean.exhibitors;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the exhibitor system's exhibit bean (an exhibitor's exhibit as that system keeps it).
 */
@Data
public class SmebExhibitorInfoExhibit implements Serializable {

    private String name;

    private String introduce;

    private String imgUrl;

    private Integer newFlag;

    private Integer type;
}
