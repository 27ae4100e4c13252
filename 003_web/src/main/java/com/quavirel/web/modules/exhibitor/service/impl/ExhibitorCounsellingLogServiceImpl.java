/*
 * Records an exhibitor inquiry and notifies people by mail. saveAndSendEmail first asks the ERP
 * service for the exhibitor's addresses. It then builds a plain-text mail that copies those
 * addresses and goes to one fixed main recipient, and sends it. Last, it stores the inquiry with
 * the recipient list attached. Sending and saving are independent: a send failure is only logged,
 * and the save still runs.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.properties.MailProperties;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.utils.MailUtil;
import com.quavirel.web.modules.exhibitor.dao.ExhibitorCounsellingLogDao;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorCounsellingLog;
import com.quavirel.web.modules.exhibitor.service.ExhibitorCounsellingLogService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.util.HttpUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("exhibitorCounsellingLogService")
public class ExhibitorCounsellingLogServiceImpl extends ServiceImpl<ExhibitorCounsellingLogDao, ExhibitorCounsellingLog> implements ExhibitorCounsellingLogService {
    @Resource
    MailProperties mailProperties;
    /**
     * Base URL of the ERP service; the email-lookup path is appended to it.
     */
    @Value("${domain.erp}")
    private String erpDomain;

    @Override
    public boolean saveAndSendEmail(ExhibitorCounsellingLog counsellingLog) {
        boolean result = false;
        List<String> emails = new ArrayList<>();
        MailUtil.Mail mail = MailUtil.buildEmail();
        JSONObject param = new JSONObject();
        param.put("exhibitorId", counsellingLog.getExhibitorId());
        // The addresses in the lookup response's data are the CC addresses. A null response
        // throws here, before anything is sent or saved.
        JSONObject jsonObject = HttpUtil.post(erpDomain + "/smdm/exhibitor/base/info/getEmailByExhibitorId", param.toJSONString(), JSONObject.class);
        // The data array is joined with commas, e.g. ["A","B"] gives "A,B"; an empty array yields
        // an empty CC string.
        mail.setCcMail(String.join(",", jsonObject.getJSONArray("data").toJavaList(String.class)));
        // The joined CC string is stored as one element and is not split back into separate
        // addresses.
        emails.add(mail.getCcMail());
        String content = "";
        content += "咨询提醒：\n";
        content += "\n公司名：" + counsellingLog.getCompany();
        content += "\n联系人：" + counsellingLog.getName();
        content += "\n联系电话：" + counsellingLog.getMobile();
        content += "\n咨询内容：" + counsellingLog.getContent();
        mail.setUsername(mailProperties.getUsername());
        mail.setPassword(mailProperties.getPasswd());
        mail.setFrom(mailProperties.getFrom());
        mail.setFromName(mailProperties.getFromname());
        mail.setSubject("ITES 2020 深圳工业展展商咨询信息");
        mail.setTo("info@company.example");
        mail.setContent(content);
        emails.add("info@company.example");
        try {
            MailUtil.send(mail);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        // ccEmails always holds exactly two entries: first the joined CC string, then the fixed
        // recipient.
        String[] strings = new String[emails.size()];
        emails.toArray(strings);
        counsellingLog.setCcEmails(strings);

        // Runs before save, so whatever it sets on the entity is persisted with the insert.
        EntityDateUtil.supplementInsert(counsellingLog);

        result = this.save(counsellingLog);
        return result;
    }
}
