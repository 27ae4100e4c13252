/*
 * Serves exhibitor listings and details to web clients and records counselling requests. For
 * paging, the posted filter's short codes are first turned into Chinese labels, approved status
 * and a constant number are forced, and a remote Dubbo service does the query. Each returned
 * record is copied into a view object, and beautifyData then cleans it up. The detail call
 * combines the remote record, its site activities, rank figures fetched over HTTP from a
 * configured URL, and the exhibitor's exhibit items. A counselling request is saved and emailed
 * only after its SMS code checks out for the given mobile.
 */
package com.quavirel.web.exhibitor.controller;

import cn.keking.anti_reptile.annotation.AntiReptile;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.exhibitor.entity.ExhibitorCounsellingLog;
import com.quavirel.web.exhibitor.service.ExhibitorCounsellingLogService;
import com.quavirel.web.exhibitor.vo.ExhibitorInfoExhibitVO;
import com.quavirel.web.exhibitor.vo.ExhibitorInfoVO;
import com.quavirel.web.exhibitor.vo.SmebSiteActivityVO;
import com.quavirel.web.sms.manager.SmsManager;
import com.quavirel.web.utils.DateUtil;
import com.quavirel.web.utils.JsonUtil;
import com.quavirel.web.utils.http.HttpUtil;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivityDTO;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商列表控制器
 *
 **/
@RestController
@Api(tags = "展商列表接口")
public class ExhibitorController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ExhibitorController.class);

    /**
     * Remote Dubbo service behind the paging, detail and exhibit lookups; each call here is a
     * remote call.
     */
    @Reference
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;

    /**
     * Used only to check the SMS code sent with a counselling request against the request's mobile
     * number.
     */
    @Resource
    private SmsManager smsManager;

    @Autowired
    private ExhibitorCounsellingLogService counsellingLogService;

    @Value("${exhibitor.rankUrl}")
    private String exhibitorRankUrl;

    @ExculdeWxSecurity
    @PostMapping
    @ApiOperation(value = "展商分页查询", httpMethod = "POST")
    public Result findPage(@RequestBody SmebExhibitorInfo smebExhibitorInfo) {
        // Rewrites the request object in place, so a filter of countryName "zg" reaches the remote
        // query as "中国". It must run before the query because the remote side receives the
        // converted values.
        conversion(smebExhibitorInfo);
        // 仅查找审核通过的展商
        smebExhibitorInfo.setApproveStatus(1);
        // Overwrites any client-sent number with the constant, so callers cannot choose this
        // value.
        smebExhibitorInfo.setNumber(WebConstant.NUMBER);
        // Returns PageHelper's PageInfo, which carries the page number, page size and total next
        // to the current page's records.
        PageInfo<SmebExhibitorInfo> page = smebExhibitorInfoServiceExport.findItemByPage(smebExhibitorInfo);
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        // BeanUtils copies the properties whose names match. beautifyData then replaces the
        // industry text with cleaned strings and fills the brand name lists, which plain copying
        // cannot build.
        for (SmebExhibitorInfo info : page.getList()) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            BeanUtils.copyProperties(info, vo);
            beautifyData(info, vo);
            vos.add(vo);
        }
        // Re-wraps the result as a MyBatis-Plus Page, taking current page, size and total from
        // PageInfo and swapping the records for the view objects.
        Page<ExhibitorInfoVO> pageVos = new Page<>(page.getPageNum(), page.getPageSize(), page.getTotal());
        pageVos.setRecords(vos);
        return R.ok(pageVos);
    }

    @ExculdeWxSecurity
    @AntiReptile //反爬虫
    @GetMapping
    @ApiOperation(value = "展商详情", httpMethod = "GET")
    public Result<ExhibitorInfoVO> findById(@PathVariable("id") Integer id) {
        // Fetches the full record, including its site activity list, from the remote service by
        // id.
        SmebExhibitorInfo info = smebExhibitorInfoServiceExport.findInfoById(id);
        ExhibitorInfoVO vo = new ExhibitorInfoVO();
        // Copy first, then beautify, so the cleaned fields replace the raw copied ones.
        BeanUtils.copyProperties(info, vo);
        // 数据美化
        beautifyData(info, vo);

        // The loop reads this list directly. Each activity is rebuilt with its start and end times
        // turned into text by DateUtil.formatDateTime.
        List<SmebSiteActivityDTO> siteActivityDTOList =  info.getSiteActivityDTOList();
        List<SmebSiteActivityVO> siteActivityVOS = new ArrayList<>();
        for (SmebSiteActivityDTO siteActivityDTO : siteActivityDTOList){
            SmebSiteActivityVO siteActivityVO = SmebSiteActivityVO.builder()
                    .id(siteActivityDTO.getId())
                    .title(siteActivityDTO.getTitle())
                    .titleName(siteActivityDTO.getTitleName())
                    .startTime(DateUtil.formatDateTime(siteActivityDTO.getStartTime()))
                    .endTime(DateUtil.formatDateTime(siteActivityDTO.getEndTime()))
                    .build();
            siteActivityVOS.add(siteActivityVO);
        }
        // Replaces whatever the property copy put in this field with the formatted activity list.
        vo.setSiteActivityDTOList(siteActivityVOS);

        //rank and difference
        String result = HttpUtil.get(exhibitorRankUrl + "/" + info.getUniqueId());
        // Parses the rank service's response body as a JSON object; only its "data" member is
        // read.
        JSONObject object = JSONObject.fromObject(result);
        JSONObject data = object.getJSONObject("data");
        // The three rank fields are set only when "data" is present and non-empty, and are
        // otherwise left as they were. With json-lib, getInt throws if any of the three keys is
        // missing or is not a number.
        if (ObjectUtils.isNotEmpty(data)){
            vo.setInviteCount(data.getInt("inviteCount"));
            vo.setRank(data.getInt("rank"));
            vo.setDifference(data.getInt("difference"));
        }

        //集市 新品发布
        List<SmebExhibitorInfoExhibit> exhibits = smebExhibitorInfoServiceExport.listExhibitByExhibitorInfoId(id);
        // Each exhibit is mapped field by field: image URL, name, introduction, new flag and type.
        // No other exhibit fields reach the client.
        List<ExhibitorInfoExhibitVO> exhibitVOS = new ArrayList<>();
        for(SmebExhibitorInfoExhibit exhibit : exhibits) {
            ExhibitorInfoExhibitVO exhibitVO = new ExhibitorInfoExhibitVO();
            exhibitVO.setImgUrl(exhibit.getImgUrl());
            exhibitVO.setName(exhibit.getName());
            exhibitVO.setIntroduce(exhibit.getIntroduce());
            exhibitVO.setNewFlag(exhibit.getNewFlag());
            exhibitVO.setType(exhibit.getType());
            exhibitVOS.add(exhibitVO);
        }
        vo.setExhibitList(exhibitVOS);
        // Serializes the whole view object, with its activity and exhibit lists, into the info log
        // on every detail request.
        log.info("展商详情: {}", JsonUtil.toJson(vo));
        return R.ok(vo);
    }

    /**
     * 展商数据美化（去除无用符号）
     */
    private void beautifyData(SmebExhibitorInfo info, ExhibitorInfoVO vo) {
        // The industry values arrive as JSON-like array text. Stripping the brackets and double
        // quotes turns ["Auto","Medical"] into Auto,Medical.
        String applicationIndustry = info.getApplicationIndustry();
        // Blank or null values are skipped, so the view keeps whatever BeanUtils copied.
        if (StringUtils.isNotBlank(applicationIndustry)) {
            applicationIndustry = applicationIndustry.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
            vo.setApplicationIndustry(applicationIndustry);
        }
        // 美化品牌名称
        String brandName = info.getBrandName();
        if (StringUtils.isNotBlank(brandName)) {
            List<String> brandNames = new ArrayList<>();
            // Expects a JSON array of objects that each have a "name" key, so
            // [{"name":"X"},{"name":"Y"}] becomes the list X, Y. If an element has no "name",
            // String.valueOf gets null and adds the text "null". If an element is not an object,
            // getJSONObject throws.
            JSONArray json = JSONArray.fromObject(brandName);
            for (int i = 0; i < json.size(); i++) {
                JSONObject job = json.getJSONObject(i);
                brandNames.add(String.valueOf(job.get("name")));
            }
            vo.setBrandNames(brandNames);
        }

        // Same cleanup as the Chinese industry text, applied to the English field.
        String applicationIndustryEn = info.getApplicationIndustryEn();
        if (StringUtils.isNotBlank(applicationIndustryEn)) {
            applicationIndustryEn = applicationIndustryEn.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
            vo.setApplicationIndustryEn(applicationIndustryEn);
        }
        // 美化品牌名称
        String brandNameEn = info.getBrandNameEn();
        if (StringUtils.isNotBlank(brandNameEn)) {
            List<String> brandNameEns = new ArrayList<>();
            // Same parsing as the Chinese brand names, producing the English name list.
            JSONArray json = JSONArray.fromObject(brandNameEn);
            for (int i = 0; i < json.size(); i++) {
                JSONObject job = json.getJSONObject(i);
                brandNameEns.add(String.valueOf(job.get("name")));
            }
            vo.setBrandNameEns(brandNameEns);
        }
    }

    /**
     * 提交咨询信息
     */
    @PostMapping
    @ApiOperation(value = "提交咨询信息", httpMethod = "POST")
    public Result saveCounsellingLog(@RequestBody @Validated(Insert.class) ExhibitorCounsellingLog counsellingLog) {
        // Checks the submitted code against the submitted mobile before anything is saved, so a
        // wrong code leaves no log and sends no email.
        boolean b = smsManager.validation(counsellingLog.getSmsCode(), counsellingLog.getMobile());
        if (!b) {
            // Returns a failure with no reason, so the client cannot tell a bad code from a failed
            // save below.
            return R.failure();
        }
        // Saves the log and sends the email in a single service call. Only Insert-group validation
        // constraints were applied to the body before this point.
        boolean result = counsellingLogService.saveAndSendEmail(counsellingLog);
        if (!result) {
            return R.failure();
        }
        return R.ok();
    }

    /**
     * Turns three filter fields of the paging query from short codes into the Chinese labels
     * passed on to the remote query. Each field is handled on its own and changed in place.
     */
    private void conversion(SmebExhibitorInfo info){
        // ObjectUtils.isEmpty is true for a null filter object, which is then left alone.
        if(ObjectUtils.isEmpty(info)){
            return ;
        }
        // The null check is needed because a Java switch on a null String throws
        // NullPointerException.
        if(null != info.getCountryName()){
            switch (info.getCountryName()){
                case "zg": info.setCountryName("中国");break;
                case "zgtw": info.setCountryName("中国台湾");break;
                case "zgxg": info.setCountryName("中国香港");break;
                case "dg": info.setCountryName("德国");break;
                case "rb": info.setCountryName("日本");break;
                case "mg": info.setCountryName("美国");break;
                case "hg": info.setCountryName("韩国");break;
                case "ydl": info.setCountryName("意大利");break;
                case "rs": info.setCountryName("瑞士");break;
                case "rd": info.setCountryName("瑞典");break;
                // Unknown codes, including values that are already labels, pass through unchanged.
                default: break;
            }
        }
        // Area codes map to labels that include hall numbers. "all" maps to the label 全部, which
        // the remote query receives like any other value.
        if (null != info.getExhibitionAreaClassify()){
            switch (info.getExhibitionAreaClassify()){
                case "all": info.setExhibitionAreaClassify("全部");break;
                case "xianjinzhizaojishu": info.setExhibitionAreaClassify("先进制造技术（7/5馆）");break;
                case "wuzhoujichuang": info.setExhibitionAreaClassify("五轴机床（7馆）");break;
                case "longmenjichuang": info.setExhibitionAreaClassify("龙门机床（7馆）");break;
                case "jingmishukongjichuang": info.setExhibitionAreaClassify("精密数控机床（5馆）");break;
                case "dianjiagongjichuang": info.setExhibitionAreaClassify("电加工机床（5馆）");break;
                case "gongyeceliang": info.setExhibitionAreaClassify("工业测量（7/5馆）");break;
                case "qitajinqie": info.setExhibitionAreaClassify("其他金切相关产品（7/5馆）");break;
                case "jiguangbanjinjiagong": info.setExhibitionAreaClassify("激光钣金加工及自动化设备（8馆）");break;
                case "jiguangjingmihanjie": info.setExhibitionAreaClassify("激光精密焊接（8馆）");break;
                case "jiguangjingmiqiege": info.setExhibitionAreaClassify("激光精密切割（8馆）");break;
                case "jiguangdabiao": info.setExhibitionAreaClassify("激光打标及清洗（8馆）");break;
                case "jingmichongya": info.setExhibitionAreaClassify("精密冲压及自动化设备（8馆）");break;
                case "qitabanjinxiangguan": info.setExhibitionAreaClassify("其他钣金相关产品（8馆）");break;
                case "daojugongju": info.setExhibitionAreaClassify("刀具工具（6馆）");break;
                case "jingmijiagong": info.setExhibitionAreaClassify("精密加工零件（6馆）");break;
                case "jiazhiju": info.setExhibitionAreaClassify("夹治具（6馆）");break;
                case "mujujimujupeijian": info.setExhibitionAreaClassify("模具及模具配件（6馆）");break;
                case "gongyecailiao": info.setExhibitionAreaClassify("工业材料（6馆）");break;
                case "jingujian": info.setExhibitionAreaClassify("紧固件（6馆）");break;
                case "qitadaojuxiangguan": info.setExhibitionAreaClassify("其他刀具相关产品（6馆）");break;
                case "jichuanghexingongneng": info.setExhibitionAreaClassify("机床核心功能部件技术（7/5馆）");break;
                case "zengcaizhizao": info.setExhibitionAreaClassify("增材制造（6馆）");break;
                case "sanweisaomiao": info.setExhibitionAreaClassify("三维扫描及测量（6馆）");break;
                case "qitagongyelingjian": info.setExhibitionAreaClassify("其他工业零件相关产品（6馆）");break;
                case "xiezuojiqiren": info.setExhibitionAreaClassify("机器人/协作机器人及应用方案（4馆）");break;
                // String switch cases are case-sensitive, so only exactly "3Cfeibiaoshebei"
                // matches.
                case "3Cfeibiaoshebei": info.setExhibitionAreaClassify("3C非标设备（4馆）");break;
                case "jiqirenshijue": info.setExhibitionAreaClassify("机器人视觉及方案（4馆）");break;
                case "suoluosi": info.setExhibitionAreaClassify("锁螺丝/焊锡/点胶（4馆）");break;
                case "zhinenggongliao": info.setExhibitionAreaClassify("智能供料/振动盘（4馆）");break;
                case "dianqiyeya": info.setExhibitionAreaClassify("电气液压执行机构（4馆）");break;
                case "qitajiqiren": info.setExhibitionAreaClassify("其他机器人/自动化设备相关产品（4馆）");break;
                case "zhinenghanjie": info.setExhibitionAreaClassify("智能焊接（2馆）");break;
                case "damopaoguang": info.setExhibitionAreaClassify("打磨抛光（2馆）");break;
                case "zhinengningjin": info.setExhibitionAreaClassify("智能拧紧/铆接/压接（2馆）");break;
                case "sigang": info.setExhibitionAreaClassify("丝杠导轨、模具（2馆）");break;
                case "zhoucheng": info.setExhibitionAreaClassify("轴承（2馆）");break;
                case "jiansuji": info.setExhibitionAreaClassify("减速机/齿轮齿条等传动件（2馆）");break;
                case "qitachuangdong": info.setExhibitionAreaClassify("其他传动相关产品（2馆）");break;
                case "yidongjiqiren": info.setExhibitionAreaClassify("移动机器人/AGV（2馆）");break;
                case "cangchujishu": info.setExhibitionAreaClassify("仓储技术及设备（2馆）");break;
                case "baozhuangshebei": info.setExhibitionAreaClassify("包装设备及方案（2馆）");break;
                case "zhinengshusongshebei": info.setExhibitionAreaClassify("智能输送设备（2馆）");break;
                case "qitawuliuxiangguan": info.setExhibitionAreaClassify("其他物流相关产品（2馆）");break;
                case "gongyefuwu": info.setExhibitionAreaClassify("工业服务（2馆）");break;
                case "kongzhixitong": info.setExhibitionAreaClassify("控制系统（3馆）");break;
                case "dianqixitong": info.setExhibitionAreaClassify("电气系统（3馆）");break;
                case "ganyingjishu": info.setExhibitionAreaClassify("感应技术（3馆）");break;
                case "lianjiejishu": info.setExhibitionAreaClassify("连接技术（3馆）");break;
                case "qidongzhixing": info.setExhibitionAreaClassify("气动执行机构（3馆）");break;
                case "qitayunkong": info.setExhibitionAreaClassify("其他运控相关产品（3馆）");break;
                case "u4leidianhdmi": info.setExhibitionAreaClassify("U4/雷电4/HDMI2.1/苹果PD（3馆）");break;
                case "dianxian": info.setExhibitionAreaClassify("电线/连接器/线束末端/自动化设备（3馆）");break;
                case "gaosuxianlan": info.setExhibitionAreaClassify("高速线缆DAC/AOC产业链（3馆）");break;
                case "qitaxianlan": info.setExhibitionAreaClassify("其他线缆相关产品（3馆）");break;
                case "dianzizhizao": info.setExhibitionAreaClassify("电子制造（2馆）");break;
                default: break;
            }
        }
        // Only the single-code filter value is converted here. beautifyData's bracket stripping is
        // applied separately to the records returned, not to this filter.
        if (null != info.getApplicationIndustry()){
            switch (info.getApplicationIndustry()){
                case "jjg": info.setApplicationIndustry("机加工/精密零件制造");break;
                case "jc": info.setApplicationIndustry("机床及相关行业");break;
                case "fb": info.setApplicationIndustry("非标设备及自动化集成");break;
                case "mj": info.setApplicationIndustry("模具及配件");break;
                case "qc": info.setApplicationIndustry("汽车、摩托车整车及零部件");break;
                case "xny": info.setApplicationIndustry("新能源技术");break;
                // Matches only uppercase "3C"; a client sending "3c" gets no conversion.
                case "3C": info.setApplicationIndustry("3C及电子制造");break;
                case "jd": info.setApplicationIndustry("家电及厨卫");break;
                case "yl": info.setApplicationIndustry("医疗器械、生物科技");break;
                case "gtx": info.setApplicationIndustry("光通信、半导体、照明及应用");break;
                case "zb": info.setApplicationIndustry("钟表、珠宝、眼镜等制品");break;
                case "jxzz": info.setApplicationIndustry("机械及机械配件制造");break;
                case "wl": info.setApplicationIndustry("物流运输、包装印刷");break;
                case "hkht": info.setApplicationIndustry("航空航天、铁路及轨道交通");break;
                case "gyhl": info.setApplicationIndustry("工业互联网、物联网");break;
                default: break;
            }
        }


    }
}
