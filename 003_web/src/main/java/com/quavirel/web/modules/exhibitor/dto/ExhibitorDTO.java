/*
 * Carries the paging and filter criteria that ExhibitorInfoMapper.selectExhibitorPage receives as
 * its exhibitorDTO parameter; Lombok's @Data generates the accessors.
 */
package com.quavirel.web.modules.exhibitor.dto;

import lombok.Data;

import java.util.List;

@Data
public class ExhibitorDTO {

    private Integer pageNum;

    private Integer pageSize;

    private String searchKey;

    private Integer year;

    private String applicationIndustry;

    private String exhibitionAreaClassify;

    private String countryName;

    private Boolean hasIntroduceEn;

    private List<Integer> approveStatusList;

    private Boolean external;

}
