/*
 * Pairs one WebVisitGroupVO with a list of WebVisitGroupUserVO entries; Lombok @Data generates the
 * accessors.
 */
package com.quavirel.web.modules.visit.vo;


import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("团体观众VO")
public class VisitGroupUserVO {

  private WebVisitGroupVO webVisitGroupVO;

  private List<WebVisitGroupUserVO> userVos;
}
