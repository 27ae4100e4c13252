package com.melritra.exhibitor.dubbo.exhibit;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

/**
 * Stand-in for the exhibitor system's exhibit Dubbo service (provider:
 * ExhibitorInfoExhibitDubboServiceImpl).
 */
public interface ExhibitorInfoExhibitDubboService {

    PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto);
}
