/*
 * Manages visitor registration records for an exhibition, mostly through the remote
 * VisitRegisterDubboService, with results converted into the local VisitRegistInfo entity; a few
 * queries and updates (card number, order number, sync flag, redeem code, duplicate cleanup) use
 * the local table through the MyBatis-Plus base mapper. The registration flows check identity,
 * take a card number from the ID generator, save remotely and then call sendMailAndMessage, which
 * notifies only inside the registration window and records an SMS status. The partner flows
 * register people on behalf of an existing registrant and text them a short link. The current user
 * comes from MyContext. getLoginUserRegisterInfo caches a view in Redis under a mobile-based key,
 * which submitQuestion and updateRegisterInfo delete after they change a record.
 */
package com.quavirel.web.modules.visit.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.enums.IdentityCardType;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.system.manager.EmailManager;
import com.quavirel.web.modules.visit.convert.VisitRegisterInfoConvert;
import com.quavirel.web.modules.visit.dao.VisitRegistInfoDao;
import com.quavirel.web.modules.visit.dto.VisitRegisterInfoDTO;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoExtend;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;
import com.quavirel.web.modules.wx.message.WxTemplateManager;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.melritra.hive.dubbo.wechat.service.WeCustomerDubboService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.cache.RedisCacheService;
import org.example.common.enums.IdType;
import org.example.common.enums.ShortLinkChannelEnum;
import org.example.common.id.IdGenerateService;
import org.example.common.thirty.IdentityCardService;
import org.example.common.thirty.ShortLinkService;
import org.example.common.thirty.factory.ShortLinkFactory;
import org.example.common.util.IpUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("visitRegistInfoService")
public class VisitRegistInfoServiceImpl extends ServiceImpl<VisitRegistInfoDao, VisitRegistInfo> implements VisitRegistInfoService {

    private final static Logger log = LoggerFactory.getLogger(VisitRegistInfoServiceImpl.class);

    @Resource
    private EmailManager emailManager;

    @Resource
    private WxTemplateManager wxTemplateManager;

    @Resource
    private BasicUserService basicUserService;

    @Resource
    private SmsService smsService;

    @Resource
    private VisitRegistInfoDao visitRegistInfoDao;

    @Resource
    private IdGenerateService idGenerateService;

    @Resource
    private ShortLinkFactory shortLinkFactory;

    /**
     * check = false lets the bean start with no provider online, and each remote call times out
     * after 5000 ms; most lookups and every registration save in this class go through this
     * service.
     */
    @Reference(check = false, timeout = 5000)
    private VisitRegisterDubboService visitRegisterDubboService;

    @Reference(check = false, timeout = 5000)
    private WeCustomerDubboService weCustomerDubboService;

    @Resource
    private IdentityCardService identityCardService;
    
    /**
     * Holds the login user's registration view under "audience:register:cache:" plus a mobile
     * number, written by getLoginUserRegisterInfo and deleted after submitQuestion and
     * updateRegisterInfo.
     */
    @Resource
    private RedisCacheService redisCacheService;

    @Override
    public VisitRegistInfo findByUserId(Integer userId) {
        // Callers in this class treat a null or empty result as "not registered", so the
        // conversion result decides which branch they take.
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByUserId(userId);
        return VisitRegisterInfoConvert.convert(visitRegisterDTO, VisitRegistInfo.class);
    }

    @Override
    public VisitRegistInfo findByMobile(String mobile) {
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(mobile);
        return VisitRegisterInfoConvert.convert(visitRegisterDTO, VisitRegistInfo.class);
    }

    @Override
    public VisitRegistInfo findByCardNo(String cardNo) {
        // Limited to the current edition WebConstant.NUMBER; selectOne expects at most one match,
        // which is why clearRepeat reassigns duplicate card numbers.
        return baseMapper.selectOne(Wrappers.<VisitRegistInfo>lambdaQuery().eq(VisitRegistInfo::getCardNo, cardNo)
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER));
    }

    @Override
    public List<VisitRegistInfo> findWaitSync() {
        // Returns only the first page of 500 unsynced rows for the current edition; callers are
        // expected to mark them through updateSync before fetching the next batch.
        return visitRegistInfoDao.findWaitSync(new Page(1, 500), WebConstant.NUMBER);
    }

    @Override
    public void updateSync(String ids) {
        // ids is a comma list such as "3,7,12", which becomes [3, 7, 12]; an empty piece or a
        // space such as "3, 7" makes parseInt throw NumberFormatException before any update runs.
        List<Integer> list = Arrays.stream(ids.split(",")).map(Integer::parseInt).collect(Collectors.toList());
        LambdaUpdateWrapper<VisitRegistInfo> updateWrapper = new LambdaUpdateWrapper<VisitRegistInfo>()
                .in(VisitRegistInfo::getId, list);
        // Under MyBatis-Plus's default field strategy, only the non-null fields of this fresh
        // entity (the sync flag and update time) are written to the matched rows.
        VisitRegistInfo info = new VisitRegistInfo();
        info.setSync(true);
        info.setUpdateTime(LocalDateTime.now());
        update(info, updateWrapper);
    }

    @Override
    public void sendMailAndMessage(VisitRegistInfo visitRegistInfo) {
        // Notices go out only when today is on or after REGISTER_START_DATE and strictly before
        // EXHIBIT_START_DATE; on the exhibit start date itself the else branch runs.
        try {
            // 仅在登记开始后、展会开始前发送短信以及邮件
            if (LocalDate.now().isBefore(WebConstant.EXHIBIT_START_DATE)
                    && !LocalDate.now().isBefore(WebConstant.REGISTER_START_DATE)) {
                log.info("预登记信息成功，发送短信：{}", JSON.toJSONString(visitRegistInfo));
                String show = String.format("尊敬的 %s，您已成功登记ITES深圳工业展！请于3月26-29日，凭登记确认二维码到深圳国际会展中心（宝安）核验入场。 %s ",
                        visitRegistInfo.getName(),"https://wxaurl.cn/8SXKXvxaG9b");
                SmsResponse smsResponse = smsService.sendSmsMsg(visitRegistInfo.getMobile(), show);
                // Either status is non-blank, so isPreSuccess treats a failed send the same as a
                // successful one for its SMS check.
                String smsStatus = smsResponse.getSuccess() ? "SMSOK" : "FNULL";
                visitRegisterDubboService.updateSmsStatueById(smsStatus, visitRegistInfo.getId());
                if (StringUtils.isNotBlank(visitRegistInfo.getEmail())) {
                    emailManager.sendVisitRegisterEmail(visitRegistInfo);
                }
                BasicUser basicUser = basicUserService.getById(visitRegistInfo.getUserId());
                if (basicUser != null && StringUtils.isNotBlank(basicUser.getOpenId())) {
                    wxTemplateManager.sendVisitRegistMessage(basicUser.getOpenId());
                }
            } else {
                // Outside the window nothing is sent, but the record is still marked SMSOK so its
                // SMS status is not blank.
                visitRegisterDubboService.updateSmsStatueById("SMSOK", visitRegistInfo.getId());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            log.error("发送短信邮件失败：{}", e.getMessage());
            // Wrapping rethrows every notification failure, so the transactional callers fail
            // instead of returning a record.
            throw new RuntimeException(e);
        }
    }

    @Override
    public VisitRegistInfo findByOrderSn(String orderSn) {
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .eq(VisitRegistInfo::getOrderSn, orderSn)
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER);
        // getOne is called with its default of throwing when more than one row matches the order
        // number in the current edition.
        return getOne(queryWrapper);
    }

    @Override
    public List<VisitRegistInfo> getPrintInfo() {
        List<VisitRegisterDTO> visitRegisterDTOList = visitRegisterDubboService.findBySupplierSync();
        return visitRegisterDTOList.stream().map(VisitRegisterInfoConvert::convert).collect(Collectors.toList());
    }

    @Override
    public boolean batchUpdateSyncFlag(List<String> numbers) {
        // Returns true whatever the remote update does; only an exception from the remote call
        // signals failure.
        visitRegisterDubboService.updateSupplierSyncByCardNos(numbers);
        return true;
    }

    @Override
    public VisitRegistInfo findBySession() {
        // Prefers the record linked to the user ID and falls back to the session mobile, which
        // also finds records saved without this user, such as partner records stored with userId
        // 0.
        VisitRegistInfo visitRegistInfo = findByUserId(MyContext.userId());
        if (Objects.nonNull(visitRegistInfo)) {
            return visitRegistInfo;
        }
        return findByMobile(MyContext.session().getMobile());
    }

    @Override
    public Boolean remove(String[] mobiles) {
        // Deletes from the local table across every edition, because no NUMBER condition is added.
        LambdaQueryWrapper<VisitRegistInfo> queryWrapper = new LambdaQueryWrapper<VisitRegistInfo>()
                .in(VisitRegistInfo::getMobile, Lists.newArrayList(mobiles));
        return remove(queryWrapper);
    }

    @Override
    public void batchAddPartner(List<VisitRegistInfo> partnerList) {
        List<String> mobileList = partnerList.stream().map(VisitRegistInfo::getMobile).collect(Collectors.toList());
        List<VisitRegisterDTO> registerMobileInfoList = visitRegisterDubboService.findByMobiles(mobileList);
        // Rejects the batch only when the lookup returns as many records as there are mobiles, for
        // example 3 partners with 3 found; with 3 partners and 1 found, the other 2 are saved. If
        // the lookup returns an empty list, an empty partnerList also fails here.
        if (mobileList.size() == registerMobileInfoList.size()) {
            throw new RuntimeException("该手机号已登记");
        }
        // The agent is taken from the first partner, so the batch assumes that all partners share
        // one agentRegisterId.
        Integer agentRegisterId = partnerList.get(0).getAgentRegisterId();
        VisitRegisterDTO agentRegisterInfo = visitRegisterDubboService.findById(agentRegisterId);
        // Grouping by mobile lets each partner be checked with a map lookup instead of scanning
        // the found records again.
        Map<String, List<VisitRegisterDTO>> map = registerMobileInfoList.stream().collect(Collectors.groupingBy(VisitRegisterDTO::getMobile));
        for (VisitRegistInfo visitRegistInfo : partnerList) {
            List<VisitRegisterDTO> visitRegisterInfos = map.get(visitRegistInfo.getMobile());
            if (CollectionUtils.isEmpty(visitRegisterInfos)) {
                visitRegistInfo.setNumbers(WebConstant.NUMBER);
                visitRegistInfo.setInviteUserId(MyContext.userId());
                String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
                visitRegistInfo.setCardNo(cardNo);
                Integer id = visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(visitRegistInfo, VisitRegisterDTO.class));
                // The id returned by the remote save is what sendPartnerMsg embeds in the link and
                // uses to record the SMS status.
                sendPartnerMsg(agentRegisterInfo.getName(), id, visitRegistInfo.getMobile());
            }
        }
    }

    @Override
    public void addPartner(VisitRegistInfo visitRegistInfo) {
        // The agent must exist first, because its name is needed for the SMS text.
        VisitRegisterDTO agentRegisterInfo = visitRegisterDubboService.findById(visitRegistInfo.getAgentRegisterId());
        if (Objects.isNull(agentRegisterInfo)) {
            throw new RuntimeException("登记人不存在");
        }
        VisitRegistInfo infoDb = findByMobile(visitRegistInfo.getMobile());
        Assert.isTrue(ObjectUtils.isEmpty(infoDb), "该手机号已被登记");
        visitRegistInfo.setInviteUserId(MyContext.userId());
        visitRegistInfo.setNumbers(WebConstant.NUMBER);
        String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
        visitRegistInfo.setCardNo(cardNo);
        // userId 0 marks a record not yet tied to a login; the partner's own login later finds it
        // by mobile in findBySession or saveByOldVisitRegisterInfo.
        visitRegistInfo.setUserId(0);
        visitRegisterDubboService.batchAddPartner(Collections.singletonList(CglibUtil.copy(visitRegistInfo, VisitRegisterDTO.class)));
        // batchAddPartner returns no id, so the new record is read back by mobile to get the id
        // needed for the SMS status update.
        visitRegistInfo.setId(visitRegisterDubboService.findByMobile(visitRegistInfo.getMobile()).getId());
        sendPartnerMsg(agentRegisterInfo.getName(), visitRegistInfo.getId(), visitRegistInfo.getMobile());
    }

    /**
     * Builds a short link that carries the registration id, texts it to the partner with the
     * agent's name, and stores SMSOK or FNULL against that id; any failure is rethrown as a
     * RuntimeException.
     */
    private void sendPartnerMsg(String agentName, Integer id, String mobile) {
        try {
            ShortLinkService shortLinkService = shortLinkFactory.getShortLinkService(ShortLinkChannelEnum.Baidu);
            // The id is appended at the end of the long link's encoded query, so each partner gets
            // a link to their own registration.
            String shortUrl = shortLinkService.create("https://www.expo-portal.example/page/mobile/wxlink?path=pages%252Fvisitor%252Fregister%252Findex&s=0&btnText=%E7%82%B9%E5%87%BB%E6%8F%90%E5%8F%96%E5%85%A5%E5%9C%BA%E9%97%A8%E7%A5%A8&title=ITES%E6%B7%B1%E5%9C%B3%E5%B7%A5%E4%B8%9A%E5%B1%95&query=registerId%253D" + id);
            String show = String.format("尊敬的 %s，您的朋友已帮您成功登记ITES深圳工业展！请于3月26-29日，凭登记确认二维码到深圳国际会展中心（宝安）核验入场。 %s ", agentName, shortUrl);
            SmsResponse smsResponse = smsService.sendSmsMsg(mobile, show);
            String smsStatus = smsResponse.getSuccess() ? "SMSOK" : "FNULL";
            visitRegisterDubboService.updateSmsStatueById(smsStatus, id);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<VisitRegistInfo> findByMobiles(List<String> mobiles) {
        List<VisitRegisterDTO> visitRegisterDTOList = visitRegisterDubboService.findByMobiles(mobiles);
        return visitRegisterDTOList.stream().map(VisitRegisterInfoConvert::convert).collect(Collectors.toList());
    }

    @Override
    public void settingRedeemCodeByUnionId(String unionId, String redeemCode) {
        // An unknown unionId is ignored silently, with no error.
        BasicUser basicUser = basicUserService.findByUnionId(unionId);
        if (Objects.isNull(basicUser)) {
            return;
        }

        String mobile = basicUser.getMobile();

        // Sets the redeem code on every current-edition row with the user's mobile, not on a
        // single row.
        update(Wrappers.<VisitRegistInfo>lambdaUpdate().eq(VisitRegistInfo::getMobile, mobile)
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER)
                .set(VisitRegistInfo::getRedeemCode, redeemCode));
    }

    @Override
    public boolean isPreSuccess(VisitRegistInfo visitRegistInfo) {
        log.info("visitRegistInfo: {}", visitRegistInfo);
        LocalDateTime createTime = visitRegistInfo.getCreateTime();
        // A record with no creation time never counts as pre-registered.
        if (Objects.isNull(createTime)) {
            return false;
        }
        // The cutoff is midnight of a fixed month and day in WebConstant.YEAR, with the
        // nanoseconds of now kept. For example, a record created one day before the cutoff passes
        // the time check, and one created after it must have a paid order instead.
        boolean isTimeout = createTime.isBefore(LocalDateTime.now().withYear(WebConstant.YEAR).withMonth(3).withDayOfMonth(26).withHour(0).withMinute(0).withSecond(0));
        boolean isPay = WebConstant.WX_PAID.equals(visitRegistInfo.getOrderStatus());
        // Both parts are required: a non-blank SMS status, and either creation before the cutoff
        // or orderStatus equal to WX_PAID.
        return StringUtils.isNotBlank(visitRegistInfo.getSmsStatus()) && (isTimeout || isPay);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void clearRepeat() {
        // 1. 删除cardNo与mobile都重复的记录
        List<String> cardNos = baseMapper.selectRepeatCardNo();
        // No duplicates reported means nothing to do, and the transaction commits empty.
        if (CollectionUtils.isEmpty(cardNos)) {
            return;
        }
        List<VisitRegistInfo> visitRegistInfos = baseMapper.selectList(Wrappers.<VisitRegistInfo>lambdaQuery()
                .in(VisitRegistInfo::getCardNo, cardNos));
        if (CollectionUtils.isEmpty(visitRegistInfos)) {
            return;
        }
        Map<String, Object> map = Maps.newHashMap();
        List<Integer> deleteIds = Lists.newArrayList();
        for (VisitRegistInfo visitRegistInfo : visitRegistInfos) {
            // The key joins card number and mobile, and the first row in list order is kept. For
            // rows 5 (A, m1), 8 (A, m1) and 9 (A, m2), row 8 is deleted; row 9 then shares A with
            // row 5 and gets a new card number in step 2.
            String key = visitRegistInfo.getCardNo() + ":" + visitRegistInfo.getMobile();
            if (map.containsKey(key)) {
                deleteIds.add(visitRegistInfo.getId());
                continue;
            }
            map.put(key, 1);
        }
        if (!deleteIds.isEmpty()) {
            baseMapper.deleteBatchIds(deleteIds);
        }

        // Deleted rows are removed from the list so that step 2 compares only the rows that
        // survive.
        visitRegistInfos.removeIf(visitRegistInfo -> deleteIds.contains(visitRegistInfo.getId()));

        // 2. cardNo相同但mobile不同的记录重新生成cardNo
        map.clear();
        List<VisitRegistInfo> repeatCardNoList = Lists.newArrayList();
        // The first row holding each card number keeps it; every later holder is collected for a
        // new number.
        for (VisitRegistInfo visitRegistInfo : visitRegistInfos) {
            if (map.containsKey(visitRegistInfo.getCardNo())) {
                repeatCardNoList.add(visitRegistInfo);
                continue;
            }
            map.put(visitRegistInfo.getCardNo(), 1);
        }

        for (VisitRegistInfo visitRegistInfo : repeatCardNoList) {
            String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
            visitRegistInfo.setCardNo(cardNo);
        }

        // Runs in the same transaction as the deletion, so any exception rolls back both steps
        // together.
        updateBatchById(repeatCardNoList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public VisitRegistInfo saveRegisterInfo(VisitRegisterInfoDTO visitRegisterInfoDTO) {
        int userId = MyContext.session().getUserId();
        // Returns the user's existing record unchanged, with no identity check, save or notice, so
        // repeated submits are harmless.
        VisitRegistInfo info = findByUserId(userId);
        if (ObjectUtils.isNotEmpty(info)) {
            return info;
        }
        // The identity check runs before either write path, so a failed check saves nothing.
        validateIdentityCard(visitRegisterInfoDTO.getIdentityCardType(), visitRegisterInfoDTO.getIdentityCard(), visitRegisterInfoDTO.getName());
        // 如果当前手机号已在登记，那么就再次登记
        info = findByMobile(visitRegisterInfoDTO.getMobile());
        if (ObjectUtils.isNotEmpty(info)) {
            // An existing record for the same mobile is rebound to this user with the submitted
            // fields copied over; it keeps its card number and no notice is sent.
            CglibUtil.copy(visitRegisterInfoDTO, info);
            info.setUserId(userId);
            visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(info, VisitRegisterDTO.class));
            return info;
        }
        info = CglibUtil.copy(visitRegisterInfoDTO, VisitRegistInfo.class);
        info.setIp(IpUtil.getIP());
        info.setUserId(userId);
        info.setNumbers(WebConstant.NUMBER);
        String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
        Assert.isTrue(StringUtils.isNotBlank(cardNo), "生成编号失败");
        info.setCardNo(cardNo);
        // The special flag marks the order as paid, which lets isPreSuccess pass regardless of the
        // creation-time cutoff.
        if (ObjectUtils.isNotEmpty(visitRegisterInfoDTO.getSpecial()) && visitRegisterInfoDTO.getSpecial()) {
            info.setOrderStatus(WebConstant.WX_PAID);
        }
        info.setId(visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(info, VisitRegisterDTO.class)));
        // 同步用户基础信息到用户表
        BasicUser basicUser = CglibUtil.copy(visitRegisterInfoDTO, BasicUser.class);
        basicUser.setId(MyContext.userId());
        basicUserService.updateById(basicUser);
        // 发送邮件以及短信
        sendMailAndMessage(info);
        return info;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public VisitRegistInfo saveRegisterInfoByInformationFlow(VisitRegisterInfoDTO visitRegisterInfoDTO) throws ServiceException {
        // This flow has no session user: it rejects a duplicate mobile with ServiceException,
        // skips the identity check, leaves userId unset and always marks the record paid.
        VisitRegistInfo info = findByMobile(visitRegisterInfoDTO.getMobile());
        if (ObjectUtils.isNotEmpty(info)) {
            throw new ServiceException("该用户已存在!");
        }
        info = CglibUtil.copy(visitRegisterInfoDTO, VisitRegistInfo.class);
        info.setNumbers(WebConstant.NUMBER);
        String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
        Assert.isTrue(StringUtils.isNotBlank(cardNo), "生成编号失败");
        info.setCardNo(cardNo);
        info.setOrderStatus(WebConstant.WX_PAID);
        info.setId(visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(info, VisitRegisterDTO.class)));
        sendMailAndMessage(info);
        return info;
    }

    /**
     * 校验身份证号码
     *
     * @param identityCardType 证件类型
     * @param identityCard     证件号码
     * @param name             姓名
     */
    private void validateIdentityCard(Integer identityCardType, String identityCard, String name) {
        // Only the ID_CARD type is checked against the name by the external service, and other
        // types pass unchecked; a null type throws NullPointerException at intValue.
        if (IdentityCardType.ID_CARD.getType() == identityCardType.intValue()) {
            boolean validated = identityCardService.validateIdentityCard(identityCard, name);
            if (!validated) {
                throw new ServiceException("身份证实名认证不通过");
            }
        }
    }

    @Override
    public VisitRegistInfoVO getLoginUserRegisterInfo() {
        MySession session = MyContext.session();
        // Without a session there is no user to look up, so null is returned.
        if (ObjectUtils.isEmpty(session)) {
            return null;
        }
    	// The cache is read using the session mobile, while the lookup below on a miss goes by
    	// user ID.
    	VisitRegistInfoVO visitRegistInfoVO = redisCacheService.getObject("audience:register:cache:"+session.getMobile(), VisitRegistInfoVO.class);
    	if(Objects.nonNull(visitRegistInfoVO)) {
    		return visitRegistInfoVO;
    	}
        VisitRegistInfo visitRegistInfo = findByUserId(MyContext.userId());
        if (Objects.isNull(visitRegistInfo)) {
            return null;
        }
        VisitRegistInfoVO vo = CglibUtil.copy(visitRegistInfo, VisitRegistInfoVO.class);
        // The number of records whose agent is this registration becomes the invite count.
        List<VisitRegisterDTO> partner = visitRegisterDubboService.findByAgentRegisterId(visitRegistInfo.getId());
        // unionid是否已绑定企业微信
        vo.setIsBindCompanyWechat(weCustomerDubboService.existsByUnionId(session.getUnionid()));
        vo.setInviteCount(partner.size());
        vo.setIsPreSuccess(isPreSuccess(visitRegistInfo));
        // Only pre-registered results with a mobile are cached, for 7 days, so records still
        // waiting for payment or a notice are rebuilt on each call.
        if (vo.getIsPreSuccess() && StringUtils.isNotBlank(visitRegistInfo.getMobile())
            ) {
        	redisCacheService.set("audience:register:cache:"+visitRegistInfo.getMobile(), vo, 7L,TimeUnit.DAYS);
        }
        return vo;
    }

    @Override
    public List<VisitRegistInfo> findPartner() {
        // Partners here are found by the inviting user's ID, not by agentRegisterId as in the
        // invite count.
        List<VisitRegisterDTO> visitRegisterDTOList = visitRegisterDubboService.findByInviteUserId(MyContext.userId());
        return visitRegisterDTOList.stream().map(obj -> CglibUtil.copy(obj, VisitRegistInfo.class)).collect(Collectors.toList());
    }

    @Override
    public VisitRegistInfo saveByOldVisitRegisterInfo(String mobile, VisitRegistInfo visitRegistInfo) {
        VisitRegistInfo visitRegistInfoDbObj = findByMobile(mobile);
        // A record for this mobile that belongs to a different user is reassigned to the current
        // user and saved with a new update time.
        if(ObjectUtils.isNotEmpty(visitRegistInfoDbObj) && !Objects.equals(MyContext.userId(), visitRegistInfoDbObj.getUserId())) {
            visitRegistInfoDbObj.setUserId(MyContext.userId());
            EntityDateUtil.supplementUpdate(visitRegistInfoDbObj);
            visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(visitRegistInfoDbObj, VisitRegisterDTO.class));
        } else if(Objects.isNull(visitRegistInfoDbObj)) {
            // copy 报名最后一条数据
            VisitRegisterDTO oldVisitRegisterInfo = visitRegisterDubboService.findLastRegisterInfoByMobile(mobile);
            visitRegistInfoDbObj = new VisitRegistInfo();
            if(Objects.nonNull(oldVisitRegisterInfo)) {
                CglibUtil.copy(oldVisitRegisterInfo, visitRegistInfoDbObj);
                // The copied id is cleared so the new record is not saved under the old
                // registration's id.
                visitRegistInfoDbObj.setId(null);
            }
            visitRegistInfoDbObj.setUserId(MyContext.userId());
            visitRegistInfoDbObj.setMobile(mobile);
            visitRegistInfoDbObj.setNumbers(WebConstant.NUMBER);
            String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
            visitRegistInfoDbObj.setCardNo(cardNo);
            // The SMS status is cleared so isPreSuccess stays false until a notice or status
            // update sets it again.
            visitRegistInfoDbObj.setSmsStatus(null);
            visitRegistInfoDbObj.setSource(visitRegistInfo.getSource());
            visitRegistInfoDbObj.setExhibitorInviteNo(visitRegistInfo.getExhibitorInviteNo());
            visitRegistInfoDbObj.setExhibitorInviteUser(visitRegistInfo.getExhibitorInviteUser());
            visitRegistInfoDbObj.setPreRegistUrl(visitRegistInfo.getPreRegistUrl());
            EntityDateUtil.supplementInsert(visitRegistInfoDbObj);
            visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(visitRegistInfoDbObj, VisitRegisterDTO.class));
        }
        // If a record exists and already belongs to the current user, it is returned without any
        // save.
        return visitRegistInfoDbObj;
    }

	@Override
	public VisitRegistInfoVO submitQuestion(VisitRegistInfo visitRegist) {
		VisitRegisterDTO visitRegisterDb = visitRegisterDubboService.findById(visitRegist.getId());
		// Only the question list is changed, copied into a new ArrayList, on the freshly loaded
		// remote record before it is saved back.
		visitRegisterDb.setQuestion(new ArrayList<>(visitRegist.getQuestion()));
		visitRegisterDubboService.saveRegisterInfo(visitRegisterDb);
		VisitRegistInfoVO vo = CglibUtil.copy(visitRegisterDb, VisitRegistInfoVO.class);
        vo.setIsPreSuccess(isPreSuccess(CglibUtil.copy(visitRegisterDb, VisitRegistInfo.class)));
    	// The cached view for the context mobile is deleted so the next getLoginUserRegisterInfo
    	// rebuilds it with the new answers.
    	redisCacheService.delete("audience:register:cache:"+MyContext.mobile());
		return vo;
	}

    @Override
    public void updateRegisterInfo(VisitRegistInfoExtend visitRegistInfo) {
        // The identity check runs first, so a failed check changes nothing.
        validateIdentityCard(visitRegistInfo.getIdentityCardType(), visitRegistInfo.getIdentityCard(), visitRegistInfo.getName());
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findById(visitRegistInfo.getId());
        String cardNo = visitRegisterDTO.getCardNo();
        // An existing card number is kept; a new one is generated only when blank, and if
        // generation also returns blank the method returns without saving or notifying.
        if(StringUtils.isBlank(cardNo)) {
            cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
            if(StringUtils.isBlank(cardNo)) {
                return;
            }
            visitRegistInfo.setCardNo(cardNo);
        }
        visitRegistInfo.setCardNo(cardNo);
        VisitRegisterInfoConvert.convert(visitRegistInfo, visitRegisterDTO);
        // The union ID and an SMSOK status are set before saving; inside the window
        // sendMailAndMessage then replaces the status with the real send result.
        visitRegisterDTO.setUnionId(MyContext.unionId());
        visitRegisterDTO.setSmsStatus("SMSOK");
        Integer id = visitRegisterDubboService.saveRegisterInfo(visitRegisterDTO);
        // The id from the save is copied back so sendMailAndMessage updates the SMS status of the
        // saved record.
        visitRegistInfo.setId(id);
        // 发送邮件以及短信
        sendMailAndMessage(visitRegistInfo);
        // The cache is cleared only after the notices are sent, so a notice failure leaves the old
        // cached view in place.
        redisCacheService.delete("audience:register:cache:"+MyContext.mobile());
    }

}
