/*
 * Serves the public exhibitor list and detail views from MyBatis-Plus tables. The list path writes
 * defaults and approval filters into the request DTO and pages through a custom mapper query. It
 * then loads exhibits for the whole page in one call and maps each row to a view object,
 * flattening the JSON-encoded columns. The detail path loads one exhibitor with its site
 * activities and all its exhibits. Both paths use parseBrandName for the brand columns. The
 * request DTO is changed in place, so the caller sees the new year, status list, page number and
 * size.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.exhibitor.dao.ExhibitorInfoMapper;
import com.quavirel.web.modules.exhibitor.dto.ExhibitorDTO;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfo;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoExhibitService;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoService;
import com.quavirel.web.modules.exhibitor.service.SiteActivityService;
import com.quavirel.web.modules.exhibitor.vo.ExhibitorInfoVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * exhibitor_info服务实现类
 * </p>
 *
 */
@Service
public class ExhibitorInfoServiceImpl extends ServiceImpl<ExhibitorInfoMapper, ExhibitorInfo> implements ExhibitorInfoService {

    private final ExhibitorInfoExhibitService exhibitorInfoExhibitService;

    private final SiteActivityService siteActivityService;

    private final ExhibitorInfoMapper exhibitorInfoMapper;

    @Override
    public Page<ExhibitorInfoVO> findOnlineExhibitorList(ExhibitorDTO exhibitorDTO) {
        // A missing year defaults to WebConstant.YEAR, written back into the DTO that the mapper
        // query reads.
        if (Objects.isNull(exhibitorDTO.getYear())) {
            exhibitorDTO.setYear(WebConstant.YEAR);
        }
        List<Integer> approveStatusList = new ArrayList<>();
        // hasIntroduceEn true admits only EXHIBITOR_APPROVE_STATUS_PASS; false or null also admits
        // EXHIBITOR_APPROVE_STATUS_CHINESE_PASS.
        if(Objects.nonNull(exhibitorDTO.getHasIntroduceEn()) && exhibitorDTO.getHasIntroduceEn()){
            approveStatusList.add(WebConstant.EXHIBITOR_APPROVE_STATUS_PASS);
        }else {
            approveStatusList.add(WebConstant.EXHIBITOR_APPROVE_STATUS_CHINESE_PASS);
            approveStatusList.add(WebConstant.EXHIBITOR_APPROVE_STATUS_PASS);
        }
        exhibitorDTO.setApproveStatusList(approveStatusList);
        String applicationIndustry = exhibitorDTO.getApplicationIndustry();
        String exhibitionAreaClassify = exhibitorDTO.getExhibitionAreaClassify();
        String countryName = exhibitorDTO.getCountryName();
        String searchKey = exhibitorDTO.getSearchKey();
        Page<ExhibitorInfo> page;
        // The external paging mode applies only when all four filters are blank; any non-blank
        // filter pages normally.
        if(StringUtils.isAllBlank(applicationIndustry,exhibitionAreaClassify,countryName,searchKey)){
            page = findItemByPage(exhibitorDTO,true);
        }else {
            page = findItemByPage(exhibitorDTO,false);
        }
        // An empty result returns a fresh Page, so its total and current come from the Page
        // defaults, not from the query.
        if(CollectionUtils.isEmpty(page.getRecords())){
            return new Page<>();
        }
        List<Integer> exhibitorIds = page.getRecords().stream().map(ExhibitorInfo::getId).collect(Collectors.toList());
        // One IN query fetches exhibits for every exhibitor on the page, grouped by owner id,
        // instead of one query per row.
        Map<Integer, List<ExhibitorInfoExhibit>> exhibitorExhibitMap = exhibitorInfoExhibitService.findByExhibitorIds(exhibitorIds).stream()
                .collect(Collectors.groupingBy(ExhibitorInfoExhibit::getExhibitorInfoId));
        List<ExhibitorInfoVO> exhibitorInfoVOList = page.getRecords().stream().map(info -> {
            ExhibitorInfoVO vo = CglibUtil.copy(info,ExhibitorInfoVO.class);
            if(StringUtils.isNotBlank(info.getApplicationIndustry())){
                // The column holds a JSON string array that is flattened for display, e.g.
                // ["A","B"] becomes "A,B".
                vo.setApplicationIndustry(String.join(",",JSONArray.parseArray(info.getApplicationIndustry(), String.class)));
            }
            vo.setBrandNames(parseBrandName(info.getBrandName()));
            String applicationIndustryEn = info.getApplicationIndustryEn();
            // The English column may hold the literal text "null"; that is treated as absent and
            // keeps the value copied from the entity.
            if(StringUtils.isNotBlank(applicationIndustryEn) && !applicationIndustryEn.equals("null")){
                vo.setApplicationIndustryEn(String.join(",",JSONArray.parseArray(applicationIndustryEn, String.class)));
            }
            vo.setBrandNameEns(parseBrandName(info.getBrandNameEn()));
            // Each row shows at most three exhibits, sorted by ascending type; an exhibitor with
            // none gets an empty list.
            List<ExhibitorInfoExhibit> exhibitList = exhibitorExhibitMap.getOrDefault(info.getId(), Collections.emptyList()).stream()
                    .sorted(Comparator.comparingInt(ExhibitorInfoExhibit::getType))
                    .skip(0).limit(3)
                    .collect(Collectors.toList());
            vo.setExhibitList(exhibitList);
            return vo;
        }).collect(Collectors.toList());
        Page<ExhibitorInfoVO> result = new Page<>();
        result.setRecords(exhibitorInfoVOList);
        // current is the page number actually queried, so an unfiltered request for page 3 reports
        // current 2.
        result.setCurrent(page.getCurrent());
        result.setSize(page.getSize());
        result.setTotal(page.getTotal());
        result.setPages(page.getPages());
        return result;
    }

    /**
     * 根据展商id 返回在线展商详情
     *
     * @param exhibitorId
     * @return
     */
    @Override
    public ExhibitorInfoVO findOnlineExhibitorDetail(Integer exhibitorId) {
        ExhibitorInfo info = this.baseMapper.selectById(exhibitorId);
        if(Objects.isNull(info)){
            return null;
        }
        // Unlike the list, the Chinese application industry is not flattened here and keeps its
        // stored form.
        ExhibitorInfoVO vo = CglibUtil.copy(info,ExhibitorInfoVO.class);
        vo.setBrandNames(parseBrandName(info.getBrandName()));
        String applicationIndustryEn = info.getApplicationIndustryEn();
        if(StringUtils.isNotBlank(applicationIndustryEn) && !applicationIndustryEn.equals("null")){
            vo.setApplicationIndustryEn(String.join(",",JSONArray.parseArray(applicationIndustryEn, String.class)));
        }
        vo.setBrandNameEns(parseBrandName(info.getBrandNameEn()));
        List<SiteActivity> siteActivityList = siteActivityService.findByExhibitorId(exhibitorId);
        vo.setSiteActivityDTOList(siteActivityList);
        // The detail view returns every exhibit in query order, not the three-item list sorted by
        // type that the list view uses.
        List<ExhibitorInfoExhibit> exhibits = exhibitorInfoExhibitService.listByExhibitorId(exhibitorId);
        vo.setExhibitList(exhibits);
        return vo;
    }


    private List<String> parseBrandName(String brandName){
        // Blank input, or the literal text "null", yields an empty list rather than a parse error.
        if(StringUtils.isBlank(brandName) || brandName.equals("null")){
            return Collections.emptyList();
        }
        // 品牌列表解析
        JSONArray jsonArray = JSON.parseArray(brandName);
        // Each element must be a JSON object and gives its name field, e.g.
        // [{"name":"A"},{"name":"B"}] gives [A, B]; an object without a name adds null.
        return jsonArray.stream().map(obj -> {
            JSONObject jsonObject = (JSONObject) obj;
            return jsonObject.getString("name");
        }).collect(Collectors.toList());
    }

    private Page<ExhibitorInfo> findItemByPage(ExhibitorDTO exhibitorDTO,boolean external){
        // 分页处理
        if(exhibitorDTO.getPageNum()==1 && external){
            exhibitorDTO.setExternal(true);
        }else if(external){
            exhibitorDTO.setPageNum(exhibitorDTO.getPageNum()-1);
        }
        // The page size is always forced to 10, whatever the caller asked for.
        exhibitorDTO.setPageSize(10);
        return exhibitorInfoMapper.selectExhibitorPage(new Page<>(exhibitorDTO.getPageNum(),exhibitorDTO.getPageSize()), exhibitorDTO);
    }

    public ExhibitorInfoServiceImpl(final ExhibitorInfoExhibitService exhibitorInfoExhibitService,
                                    final SiteActivityService siteActivityService,
                                    final ExhibitorInfoMapper exhibitorInfoMapper) {
        this.exhibitorInfoExhibitService = exhibitorInfoExhibitService;
        this.siteActivityService = siteActivityService;
        this.exhibitorInfoMapper = exhibitorInfoMapper;
    }
}
