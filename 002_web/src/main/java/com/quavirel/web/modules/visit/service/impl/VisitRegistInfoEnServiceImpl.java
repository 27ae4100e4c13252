/*
 * Serves overseas visitor registration by passing storage to a remote Dubbo registration service,
 * with a Redis cache on top keyed by "abroad:visit:register:cache:" plus the email. Reads try the
 * cache first and then the remote service. Only registrations whose question answers are non-blank
 * are cached, for seven days. updateRegisterInfo and submitQuestion delete that email's cache
 * entry after their remote update, so the next findByEmail reads the remote copy again. New
 * registrations get a card number from the ID service and then a confirmation email, and
 * sendEmailFromFs renders Thymeleaf templates into approval or rejection mails, attaching a PDF
 * letter on approval.
 */
package com.quavirel.web.modules.visit.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.common.utils.HtmlToPdfUtil;
import com.quavirel.web.modules.system.manager.EmailManager;
import com.quavirel.web.modules.visit.dao.VisitRegistInfoEnDao;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;
import com.quavirel.web.modules.visit.service.VisitRegistInfoEnService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoEnVO;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;
import com.melritra.hive.dubbo.visit.dto.AbroadVisitDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterAbroadDubboService;

import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.cache.RedisCacheService;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

@Service
@RequiredArgsConstructor
public class VisitRegistInfoEnServiceImpl extends ServiceImpl<VisitRegistInfoEnDao, VisitRegistInfoEn>
        implements VisitRegistInfoEnService {

    private static final Logger log = LoggerFactory.getLogger(VisitRegistInfoEnServiceImpl.class);

    private final IdGenerateService idGenerateService;
    private final EmailManager emailManager;
    private final TemplateEngine templateEngine;
    private final RedisCacheService redisCacheService;

    /**
     * The proxy is injected by Dubbo rather than by the constructor; check=false lets the bean
     * start without a provider, and each remote call waits up to 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private VisitRegisterAbroadDubboService visitRegisterAbroadDubboService;

    @Override
    public VisitRegistInfoEnVO findByEmail(String email) {
        // A cache hit returns at once without asking the remote service, so an entry can be served
        // until it expires or an update below evicts it.
        VisitRegistInfoEnVO visitRegistInfoEnVo = redisCacheService
                .getObject("abroad:visit:register:cache:" + email, VisitRegistInfoEnVO.class);
        if (Objects.nonNull(visitRegistInfoEnVo)) {
            return visitRegistInfoEnVo;
        }
        AbroadVisitDTO abroadVisitDTO = visitRegisterAbroadDubboService.findByEmail(email);
        // An email with no remote record yields null and nothing is cached, so later lookups go to
        // the remote service again.
        if (Objects.isNull(abroadVisitDTO)) {
            return null;
        }
        VisitRegistInfoEnVO visitRegistInfoEnVO = CglibUtil.copy(abroadVisitDTO, VisitRegistInfoEnVO.class);
        // The remote DTO carries the answers as a JSON array string, which is parsed into question
        // objects for the view.
        visitRegistInfoEnVO.setQuestion(JSON.parseArray(abroadVisitDTO.getQuestion(), VisitRegistInfoQuestion.class));
        // A visitor counts as registered only when the stored question JSON is non-blank, so "[]"
        // counts but an empty string does not; only registered entries are cached, and a visitor
        // who has not answered yet is looked up remotely each time.
        visitRegistInfoEnVO.setRegist(StringUtils.isNoneBlank(abroadVisitDTO.getQuestion()));
        if (visitRegistInfoEnVO.getRegist()) {
            redisCacheService
                    .set("abroad:visit:register:cache:" + email, visitRegistInfoEnVO,
                            7L, TimeUnit.DAYS);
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
        // Each entity is copied to a DTO and stamped with the current user from MyContext as
        // inviter, and the whole list then goes out in a single remote call.
        List<AbroadVisitDTO> abroadVisitDTOList = visitRegisterInfoEns.stream().map(obj -> {
            AbroadVisitDTO abroadVisitDTO = CglibUtil.copy(obj, AbroadVisitDTO.class);
            abroadVisitDTO.setInviteUserId(MyContext.userId());
            return abroadVisitDTO;
        }).collect(Collectors.toList());
        visitRegisterAbroadDubboService.batchAddPartner(abroadVisitDTOList);
    }

    @Override
    public Integer saveVisitRegisterInfoEn(VisitRegistInfoEn visitRegistInfoEn) {
        // The card number comes from the shared ID service for the ABROAD type; a blank result
        // aborts with code 5101 before anything is sent remotely.
        String cardNo = idGenerateService.nextIdStr(IdType.ABROAD);
        if (StringUtils.isBlank(cardNo)) {
            throw new ServiceException("5101");
        }
        visitRegistInfoEn.setNumber(WebConstant.NUMBER);
        visitRegistInfoEn.setCardNo(cardNo);

        AbroadVisitDTO abroadVisitDTO = CglibUtil.copy(visitRegistInfoEn, AbroadVisitDTO.class);
        // Questions are stored remotely as a JSON string, the same form that findByEmail parses
        // back.
        abroadVisitDTO.setQuestion(JSON.toJSONString(visitRegistInfoEn.getQuestion()));
        Integer id = visitRegisterAbroadDubboService.register(abroadVisitDTO);
        // A null id from the remote register call is treated as the email being registered
        // already, so the confirmation email below is sent only after a successful registration.
        if (Objects.isNull(id)) {
            throw new ServiceException("email already register");
        }
        emailManager.sendVisitRegisterEmailEn(visitRegistInfoEn);

        return id;
    }

    @Override
    public Boolean updateRegisterInfo(VisitRegistInfoEn visitRegistInfoEn) {
        // The result is always true; failures reach the caller only as exceptions from the remote
        // call.
        visitRegisterAbroadDubboService.updateRegisterInfo(CglibUtil.copy(visitRegistInfoEn, AbroadVisitDTO.class));
        // 清空缓存
        redisCacheService.delete("abroad:visit:register:cache:" + visitRegistInfoEn.getEmail());
        return true;
    }

    @Override
    public VisitRegistInfoVO submitQuestion(List<VisitRegistInfoQuestion> question, Integer id) {
        // The record is loaded by id because the email needed for cache eviction comes from the
        // stored record; an unknown id returns null and nothing is updated.
        AbroadVisitDTO abroadVisitDTO = visitRegisterAbroadDubboService.findById(id);
        if (Objects.isNull(abroadVisitDTO)) {
            return null;
        }
        abroadVisitDTO.setQuestion(JSON.toJSONString(question));
        visitRegisterAbroadDubboService.updateRegisterInfo(abroadVisitDTO);
        // 清除缓存
        redisCacheService.delete("abroad:visit:register:cache:" + abroadVisitDTO.getEmail());
        // The returned view takes the question list as passed in, rather than parsing back the
        // JSON that was stored.
        VisitRegistInfoVO visitRegistInfoVO = CglibUtil.copy(abroadVisitDTO, VisitRegistInfoVO.class);
        visitRegistInfoVO.setQuestion(question);
        return visitRegistInfoVO;
    }

    @Override
    public void addPartner(VisitRegistInfoEn visitRegistInfoEn) {
        // Stamps the current user as inviter, then runs the full single registration, including
        // card number, remote register and email; the returned id is discarded.
        visitRegistInfoEn.setInviteUserId(MyContext.userId());
        saveVisitRegisterInfoEn(visitRegistInfoEn);
    }

    @Override
    public void sendEmailFromFs(Map<String, String> map) {
        log.info("请求参数：{}", JSON.toJSONString(map));
        // Every map entry becomes a template variable alongside the current date, so templates
        // read keys such as email and no directly.
        Context context = new Context();
        context.setVariable("date", LocalDate.now());
        map.forEach(context::setVariable);

        String success = map.get("success");
        String email = map.get("email");
        String copyEmail = "visa.copy@mail.example";
        // Only the exact value "NO" selects the rejection mail; any other value, including a
        // missing success key, takes the approval path with the PDF letter.
        if ("NO".equals(success)) {
            String subject = "Visa Invitation Letter Information Hasn't Been Approved";
            String emailContent = templateEngine.process("VISA_no_en", context);
            emailManager.sendEmail(Collections.singletonList(email), subject, emailContent, null, Collections.singletonList(copyEmail));
            return;
        }

        String no = map.get("no");
        // The letter number is handed to the PDF converter, so only a bare file name with no
        // directory part is accepted; a null number skips this check.
        if (Objects.nonNull(no) && !no.equals(FileUtil.getName(no))) {
            throw new ServiceException("invalid invitation letter number");
        }
        String attachContent = templateEngine.process("Visa_letter", context);
        // The letter template is rendered to HTML and converted to a PDF, whose path is returned
        // for the attachment.
        String pdfPath = HtmlToPdfUtil.htmlTransferToPdf(attachContent, no);

        try {
            String subject = "ITES 2025: Invitation Letter for VISA Application";
            String emailContent = templateEngine.process("VISA_en", context);
            emailManager.sendEmail(Collections.singletonList(email), subject, emailContent,
                    new File(pdfPath), Collections.singletonList(copyEmail));
        } finally {
            // The PDF is deleted in finally, so it does not stay on disk whether or not sending
            // succeeds.
            FileUtil.del(pdfPath);
        }
    }

}
