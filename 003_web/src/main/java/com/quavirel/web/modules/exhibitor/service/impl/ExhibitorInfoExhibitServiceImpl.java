/*
 * Looks up exhibits by their owning exhibitor through MyBatis-Plus lambda queries, for either a
 * batch of exhibitor ids or a single one.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.exhibitor.dao.ExhibitorInfoExhibitMapper;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoExhibitService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * exhibitor_info_exhibit服务实现类
 * </p>
 *
 */
@Service
public class ExhibitorInfoExhibitServiceImpl extends ServiceImpl<ExhibitorInfoExhibitMapper, ExhibitorInfoExhibit> implements ExhibitorInfoExhibitService {

    /**
     * 根据展商IDS返回对应展品数据
     *
     * @param exhibitorIds
     * @return
     */
    @Override
    public List<ExhibitorInfoExhibit> findByExhibitorIds(List<Integer> exhibitorIds) {
        // Matches exhibitorInfoId against every id in one IN query; the exhibitor list path only
        // calls it with ids from a non-empty page.
        return this.baseMapper.selectList(Wrappers.<ExhibitorInfoExhibit>lambdaQuery().in(ExhibitorInfoExhibit::getExhibitorInfoId, exhibitorIds));
    }

    /**
     * 根据展商ID返回对应展品数据
     *
     * @param exhibitorId
     * @return
     */
    @Override
    public List<ExhibitorInfoExhibit> listByExhibitorId(Integer exhibitorId) {
        // An equality match on exhibitorInfoId; an id with no exhibits returns an empty list.
        return this.baseMapper.selectList(Wrappers.<ExhibitorInfoExhibit>lambdaQuery().eq(ExhibitorInfoExhibit::getExhibitorInfoId, exhibitorId));
    }
}
