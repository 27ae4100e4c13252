/*
 * Handles overseas visitor registrations stored through MyBatis-Plus, with a Redis cache keyed by
 * email in front of lookups. Saving, updating and question submission write the row and then
 * publish the entity as JSON to ABROAD_VISIT_REGISTER_TOPIC. The two update paths also delete the
 * cached entry, so findByEmail rereads the database. saveVisitRegisterInfoEn uses findByEmail to
 * skip emails already registered, and addPartner routes through it, while sendEmailFromFs renders
 * Thymeleaf templates into approval or rejection mails.
 */
package com.quavirel.web.modules.visit.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.utils.HtmlToPdfUtil;
import com.quavirel.web.modules.system.manager.EmailManager;
import com.quavirel.web.modules.visit.dao.VisitRegistInfoEnDao;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;
import com.quavirel.web.modules.visit.service.VisitRegistInfoEnService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoEnVO;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;

import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.example.common.cache.RedisCacheService;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.example.common.mq.MessageSenderService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

/**
 * <p>
 * 国际站观众注册表 服务实现类
 * </p>
 */
@Service
public class VisitRegistInfoEnServiceImpl extends ServiceImpl<VisitRegistInfoEnDao, VisitRegistInfoEn> implements VisitRegistInfoEnService {
    private static final Logger log = LoggerFactory.getLogger(VisitRegistInfoEnServiceImpl.class);

    private final EmailManager emailManager;
    private final TemplateEngine templateEngine;
    private final RedisCacheService redisCacheService;
    private final MessageSenderService messageSenderService;
    private final IdGenerateService idGenerateService;

    @Override
    public VisitRegistInfoEnVO findByEmail(String email) {
        // A cache hit returns at once, but this method only stores entries whose question column
        // is filled, so visitors who have not answered always fall through to the database.
        VisitRegistInfoEnVO visitRegistInfoEnVo = redisCacheService.getObject("abroad:visit:register:cache:" + email, VisitRegistInfoEnVO.class);
        if (Objects.nonNull(visitRegistInfoEnVo)) {
            return visitRegistInfoEnVo;
        }
        // Matches both the email and the fixed number value that saveVisitRegisterInfoEn stamps on
        // new rows.
        VisitRegistInfoEn visitRegistInfoEn = lambdaQuery()
                .eq(VisitRegistInfoEn::getEmail, email)
                .eq(VisitRegistInfoEn::getNumber, WebConstant.NUMBER)
                .one();
        if(Objects.isNull(visitRegistInfoEn)){
            return null;
        }
        VisitRegistInfoEnVO visitRegistInfoEnVO = CglibUtil.copy(visitRegistInfoEn, VisitRegistInfoEnVO.class);
        visitRegistInfoEnVO.setQuestion(JSON.parseArray(visitRegistInfoEn.getQuestion(), VisitRegistInfoQuestion.class));
        // Regist becomes true once any question JSON is saved; submitting an empty list stores
        // "[]", which is not blank, so it counts as registered too.
        visitRegistInfoEnVO.setRegist(StringUtils.isNotBlank(visitRegistInfoEn.getQuestion()));
        if(visitRegistInfoEnVO.getRegist()){
            // Kept for 7 days; updateRegisterInfo and submitQuestion delete this key so the next
            // call rebuilds it from the database.
            redisCacheService.set("abroad:visit:register:cache:" + email, visitRegistInfoEnVO, 7L, TimeUnit.DAYS);
        }
        return visitRegistInfoEnVO;
    }

    @Override
    public List<VisitRegistInfoEn> findWaitSync() {
        return Collections.emptyList();
    }

    @Override
    public void updateSync(String cardNos) {

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchAddPartner(List<VisitRegistInfoEn> visitRegisterInfoEns) {

    }

    @Override
    public Integer saveVisitRegisterInfoEn(VisitRegistInfoEn visitRegistInfoEn) {
        //根据邮箱校验是否已注册
        VisitRegistInfoEnVO visitRegistInfoEnVO = findByEmail(visitRegistInfoEn.getEmail());
        // A known email returns the existing id without saving, publishing or emailing again.
        if (Objects.nonNull(visitRegistInfoEnVO)) {
            return visitRegistInfoEnVO.getId();
        }
        //新增数据
        visitRegistInfoEn.setNumber(WebConstant.NUMBER);
        // The card number is drawn from idGenerateService for IdType.ABROAD.
        visitRegistInfoEn.setCardNo(idGenerateService.nextIdStr(IdType.ABROAD));
        // The topic message and confirmation email go out only when the insert reports success;
        // the returned id is whatever save left on the entity.
        if (save(visitRegistInfoEn)) {
            messageSenderService.send("ABROAD_VISIT_REGISTER_TOPIC", JSON.toJSONString(visitRegistInfoEn));
            emailManager.sendVisitRegisterEmailEn(visitRegistInfoEn);
        }
        return visitRegistInfoEn.getId();
    }

    @Override
    public Boolean updateRegisterInfo(VisitRegistInfoEn visitRegistInfoEn) {
        // Eviction uses the email on the incoming entity, so that entity must carry the email
        // whose cache entry should be dropped.
        if(updateById(visitRegistInfoEn)){
            //修改成功，则删除此key，下次查询时会重新查询数据库
            redisCacheService.delete("abroad:visit:register:cache:" + visitRegistInfoEn.getEmail());
            messageSenderService.send("ABROAD_VISIT_REGISTER_TOPIC", JSON.toJSONString(visitRegistInfoEn));
            return true;
        }
        return false;
    }

    @Override
    public VisitRegistInfoVO submitQuestion(List<VisitRegistInfoQuestion> question, Integer id) {
        VisitRegistInfoEn visitRegistInfoEn = getById(id);
        if(Objects.isNull(visitRegistInfoEn)){
            return null;
        }
        // Overwrites the whole question column with the serialized list.
        visitRegistInfoEn.setQuestion(JSON.toJSONString(question));
        if(updateById(visitRegistInfoEn)){
            redisCacheService.delete("abroad:visit:register:cache:" + visitRegistInfoEn.getEmail());
            messageSenderService.send("ABROAD_VISIT_REGISTER_TOPIC", JSON.toJSONString(visitRegistInfoEn));
        }
        // Built from the in-memory entity and returned even when updateById reported no change.
        return CglibUtil.copy(visitRegistInfoEn, VisitRegistInfoVO.class);
    }

    @Override
    public void addPartner(VisitRegistInfoEn visitRegistInfoEn) {
        // If the email is already registered, the delegate returns early and this inviter id is
        // never written.
        visitRegistInfoEn.setInviteUserId(MyContext.userId());
        saveVisitRegisterInfoEn(visitRegistInfoEn);
    }

    @Override
    public void sendEmailFromFs(Map<String, String> map) {
        log.info("请求参数：{}", JSON.toJSONString(map));
        Context context = new Context();
        context.setVariable("date", LocalDate.now());
        // Map entries are applied after date, so a date key in the map replaces today's date in
        // the templates.
        map.forEach(context::setVariable);
        String success = map.get("success");
        String email = map.get("email");
        String copyEmail = "visa-desk@expo.example";
        // Only the exact value NO takes the rejection path; any other value, including a missing
        // one, produces the invitation letter.
        if ("NO".equals(success)) {
            String subject = "Visa Invitation Letter Information Hasn't Been Approved";
            String emailContent = templateEngine.process("VISA_no_en", context);
            emailManager.sendEmail(Collections.singletonList(email), subject, emailContent, null, Collections.singletonList(copyEmail));
            return;
        }
        String attachContent = templateEngine.process("Visa_letter", context);
        // The rendered letter becomes a temporary PDF, with the no entry passed along; the finally
        // block deletes the file whether or not sending throws.
        String pdfPath = HtmlToPdfUtil.htmlTransferToPdf(attachContent, map.get("no"));
        try {
            String subject = "ITES 2024: Invitation Letter for VISA Application";
            String emailContent = templateEngine.process("VISA_en", context);
            emailManager.sendEmail(Collections.singletonList(email), subject, emailContent, new File(pdfPath), Collections.singletonList(copyEmail));
        } finally {
            FileUtil.del(pdfPath);
        }
    }

    /**
     * Spring injects all five collaborators through this constructor.
     */
    public VisitRegistInfoEnServiceImpl(final EmailManager emailManager, final TemplateEngine templateEngine, final RedisCacheService redisCacheService, final MessageSenderService messageSenderService, final IdGenerateService idGenerateService) {
        this.emailManager = emailManager;
        this.templateEngine = templateEngine;
        this.redisCacheService = redisCacheService;
        this.messageSenderService = messageSenderService;
        this.idGenerateService = idGenerateService;
    }
}
