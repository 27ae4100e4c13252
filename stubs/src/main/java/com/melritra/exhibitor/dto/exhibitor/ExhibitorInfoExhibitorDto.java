package com.melritra.exhibitor.dto.exhibitor;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the exhibitor system's exhibit query: the page asked for (pageNum from 1, pageSize)
 * and, where given, the exhibitor and a part of the exhibit's name (Chinese or English).
 */
@Data
public class ExhibitorInfoExhibitorDto implements Serializable {

    private Integer pageNum;

    private Integer pageSize;

    private Integer exhibitorInfoId;

    private String name;
}
