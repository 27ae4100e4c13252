package com.quavirel.web.modules.visit.vo;

import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("团体观众VO")
public class VisitGroupUserVO {

  private WebVisitGroup webVisitGroupVO;

  private List<WebVisitGroupUser> userVos;
}
