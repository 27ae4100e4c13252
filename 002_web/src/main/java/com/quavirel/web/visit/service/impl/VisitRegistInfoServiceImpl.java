/*
 * Reads and updates Chinese-language visitor pre-registrations, scoped by a numbers field equal to
 * WebConstant.NUMBER in most queries. It supports two sync flows. In one, findWaitSync returns a
 * page of unsynced rows and updateSync flags them by id. In the other, getPrintInfo returns rows
 * not yet sent to the supplier and batchUpdateSyncFlag marks them by card number, so they drop out
 * of later calls. sendMailAndMessage sends an SMS, saves its outcome on the row, then sends an
 * email and, when possible, a WeChat template message. Partner rows are added only for mobiles
 * that have no row yet.
 */
package com.quavirel.web.visit.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.basic.entity.BasicUser;
import com.quavirel.web.basic.service.BasicUserService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.email.manager.EmailManager;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.visit.dao.VisitRegistInfoDao;
import com.quavirel.web.visit.entity.VisitRegistInfo;
import com.quavirel.web.visit.service.VisitRegistInfoService;
import com.quavirel.web.wx.message.WxTemplateManager;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 观众预登记信息
 *
 */
@Service("visitRegistInfoService")
public class VisitRegistInfoServiceImpl extends ServiceImpl<VisitRegistInfoDao, VisitRegistInfo> implements VisitRegistInfoService {

    @Resource
    private EmailManager emailManager;

    @Resource
    private WxTemplateManager wxTemplateManager;

    @Resource
    private BasicUserService basicUserService;

    /**
     * A Dubbo remote reference, not a local Spring bean.
     */
    @Reference
    private SmsServiceExport smsServiceExport;

    /**
     * The mapper is used directly for the custom paged findWaitSync query and for findByMobiles.
     */
    @Resource
    private VisitRegistInfoDao visitRegistInfoDao;


    @Override
    public VisitRegistInfo findByUserId(int userId) {
        // Returns the first row for the user with the current numbers value, or null.
        List<VisitRegistInfo> list = list(Wrappers.<VisitRegistInfo>lambdaQuery()
                .eq(VisitRegistInfo::getUserId, userId)
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER));
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public VisitRegistInfo findByMobile(String mobile) {
        List<VisitRegistInfo> visitRegistInfos = this.list(Wrappers.<VisitRegistInfo>lambdaQuery()
                .eq(VisitRegistInfo::getMobile, mobile)
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER));
        if (!CollectionUtils.isEmpty(visitRegistInfos)) {
            return visitRegistInfos.get(0);
        }
        return null;
    }

    @Override
    public VisitRegistInfo findByCardNo(String cardNo) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(VisitRegistInfo::getCardNo, cardNo).eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER);
        List<VisitRegistInfo> visitRegistInfos = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(visitRegistInfos)) {
            return visitRegistInfos.get(0);
        }
        return null;
    }

    @Override
    public List<VisitRegistInfo> findWaitSync() {
        //分页查询,每次最多500条
        Page<VisitRegistInfo> page = new Page<>(1, 500);
        // Passes page 1 with size 500. Callers drain the backlog by calling updateSync on what
        // they get, so the next call returns further rows.
        return visitRegistInfoDao.findWaitSync(page, WebConstant.NUMBER);
    }

    @Override
    public void updateSync(String ids) {
        // For example, "3,7,12" becomes [3, 7, 12]. A blank or non-numeric part makes
        // Integer.parseInt throw NumberFormatException before any update runs.
        List<Integer> idList = Arrays.asList(ids.split(",")).stream().map(Integer::parseInt).collect(Collectors.toList());
        LambdaUpdateWrapper<VisitRegistInfo> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(VisitRegistInfo::getId,idList);
        VisitRegistInfo updateEntity = new VisitRegistInfo();
        updateEntity.setSync(true);
        // Only sync and the update time are written; other fields of updateEntity stay null and
        // are not set.
        EntityDateUtil.supplementUpdate(updateEntity);

        this.update(updateEntity, updateWrapper);
    }

    @Override
    public void sendMailAndMessage(VisitRegistInfo visitRegistInfo) {
        String code = "200";
        String content = "尊敬的" + visitRegistInfo.getName()+"，您已成功登记ITES深圳工业展！请于3月29日-4月1日，凭登记确认二维码、身份证到深圳国际会展中心（宝安新馆）核验入场。【ITES深圳工业展】";
        // The SMS text is fixed except for the visitor's name and is sent through the remote
        // service's sendCode call.
        Resp resp = smsServiceExport.sendCode(visitRegistInfo.getMobile(), content);
        visitRegistInfo.setSmsContent(content);
        // A null response stores a null result code.
        visitRegistInfo.setSmsResult(resp == null ? null : resp.getCode());
        // Status is "SMSOK" only for a non-null response whose code is "200". For example, a
        // response code of "500" or no response gives "FNULL".
        if (!ObjectUtils.isEmpty(resp) && resp.getCode().equals(code)) {
            visitRegistInfo.setSmsStatus("SMSOK");
        } else {
            visitRegistInfo.setSmsStatus("FNULL");
        }
        // The SMS outcome is saved before the email and WeChat steps, so it is kept even if those
        // later calls throw.
        this.updateById(visitRegistInfo);
        // 发送登记邮件
        emailManager.sendVisitRegisterEmail(visitRegistInfo);
        //微信模板发送
        BasicUser basicUser = basicUserService.getById(visitRegistInfo.getUserId());
        // The WeChat message needs a user with a non-blank openId; otherwise this step is skipped.
        if (basicUser != null && StringUtils.isNotBlank(basicUser.getOpenId())) {
            wxTemplateManager.sendVisitRegistMessage(basicUser.getOpenId());
        }
    }

    @Override
    public VisitRegistInfo findByOrderSn(String orderSn) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(VisitRegistInfo::getOrderSn, orderSn).eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER);
        // getOne expects at most one match; with the library's default it throws if several rows
        // share the order number.
        return this.getOne(queryWrapper);
    }

    @Override
    public List<VisitRegistInfo> getPrintInfo() {
        LambdaQueryWrapper<VisitRegistInfo> wrapper = new LambdaQueryWrapper<>();
        // In SQL a NULL supplierSync does not satisfy <> 1, so only rows with a non-null value
        // other than 1 are returned.
        wrapper.ne(VisitRegistInfo::getSupplierSync, 1);
        wrapper.isNotNull(VisitRegistInfo::getIdentityCard);
        wrapper.eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER);
        // At most 1000 rows per call; batchUpdateSyncFlag removes them from the next result.
        IPage<VisitRegistInfo> page = this.page(new Page<>(1, 1000),wrapper);
        return page.getRecords();
    }

    @Override
    public boolean batchUpdateSyncFlag(List<String> numbers) {
        LambdaUpdateWrapper<VisitRegistInfo> wrapper=new LambdaUpdateWrapper<>();
        wrapper.set(VisitRegistInfo::getSupplierSync,1);
        wrapper.in(VisitRegistInfo::getCardNo,numbers);
        // Sets supplierSync to 1 on every row whose cardNo is listed, regardless of numbers.
        return this.update(wrapper);
    }


    @Override
    public VisitRegistInfo findBySession() {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapperUserId = new LambdaQueryWrapper<>();
        // The session user id is tried first, and the session's mobile number only if no row
        // matches the id.
        queryWrapperUserId.eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER).eq(VisitRegistInfo::getUserId, MyContext.userId());
        List<VisitRegistInfo> byId = this.list(queryWrapperUserId);
        if (!CollectionUtils.isEmpty(byId)) {
            return byId.get(0);
        }
        LambdaQueryWrapper<VisitRegistInfo> queryWrapperMobile = new LambdaQueryWrapper<>();
        queryWrapperMobile.eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER).eq(VisitRegistInfo::getMobile, MyContext.session().getMobile());
        byId = this.list(queryWrapperMobile);
        if (!CollectionUtils.isEmpty(byId)) {
            return byId.get(0);
        }
        return null;
    }

    @Override
    public Boolean remove(String[] mobiles) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<>();
        // Deletes all rows with these mobiles, whatever their numbers value.
        queryWrapper.in(VisitRegistInfo::getMobile, mobiles);
        return this.remove(queryWrapper);
    }

    @Override
    public Boolean addPartner(List<VisitRegistInfo> partnerList) {
        List<String> mobileList = partnerList.stream().map(VisitRegistInfo::getMobile).collect(Collectors.toList());
        // Looks for existing rows by mobile across every numbers value.
        List<VisitRegistInfo> registerInfoList = this.lambdaQuery().in(VisitRegistInfo::getMobile, mobileList).list();
        // When every given mobile already has a row, nothing is saved.
        if(mobileList.size() == registerInfoList.stream().map(VisitRegistInfo::getMobile).distinct().count()){
            return true;
        }
        Map<String, List<VisitRegistInfo>> mobileMap = registerInfoList.stream().collect(Collectors.groupingBy(VisitRegistInfo::getMobile));
        for(VisitRegistInfo visitRegistInfo : partnerList){
            List<VisitRegistInfo> visitRegisterInfos = mobileMap.get(visitRegistInfo.getMobile());
            // Mobiles absent from the map are new. A new mobile listed twice in the input is saved
            // twice, because the map is not refreshed after saves.
            if(CollectionUtils.isEmpty(visitRegisterInfos)){
                // Only numbers is filled in here; other fields are saved as supplied.
                visitRegistInfo.setNumbers(WebConstant.NUMBER);
                this.save(visitRegistInfo);
            }
        }
        return true;
    }

    @Override
    public List<VisitRegistInfo> findByMobiles(List<String> mobiles) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER).in(VisitRegistInfo::getMobile,mobiles);
        return visitRegistInfoDao.selectList(queryWrapper);
    }
}
