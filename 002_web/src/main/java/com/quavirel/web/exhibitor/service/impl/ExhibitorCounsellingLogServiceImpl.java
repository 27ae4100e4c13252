/*
 * Saves an exhibitor counselling log and mails a notice of it. The exhibitor's company email is
 * fetched from the ERP service and used as a CC, and the mail is sent with account settings from
 * MailProperties. Every address mailed is stored on the log before it is inserted, and errors in
 * building the request or in sending are only printed.
 */
package com.quavirel.web.exhibitor.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.quavirel.web.email.properties.MailProperties;
import com.quavirel.web.exhibitor.dao.ExhibitorCounsellingLogDao;
import com.quavirel.web.exhibitor.entity.ExhibitorCounsellingLog;
import com.quavirel.web.exhibitor.service.ExhibitorCounsellingLogService;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.MailUtil;
import com.quavirel.web.utils.http.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("exhibitorCounsellingLogService")
public class ExhibitorCounsellingLogServiceImpl extends ServiceImpl<ExhibitorCounsellingLogDao, ExhibitorCounsellingLog> implements ExhibitorCounsellingLogService {

	@Autowired
	MailProperties mailProperties;

	// erp的域名
	@Value("${domain.erp}")
	private String erpDomain;

	@Override
	public boolean saveAndSendEmail(ExhibitorCounsellingLog counsellingLog) {
		// 返回结果是否保存成功
		boolean result = false;
		// 建立一个邮箱集合
		List<String> emails = new ArrayList<>();
		// 获取邮箱对象
		MailUtil.Mail mail = MailUtil.buildEmail();
		// 一次性通过参展商id获取该公司电子邮箱，后面填充抄送
		JsonMapper jsonMapper = new JsonMapper();
		// The ERP lookup takes a JSON body holding only the exhibitor id, and its response body is
		// used directly as the email address.
		Map<String, Object> map = new HashMap<>();
		map.put("exhibitorId", counsellingLog.getExhibitorId());
		String s = null;
		try {
			s = HttpUtil.post(erpDomain + "/smdm/exhibitor/base/info/getEmailByExhibitorId", jsonMapper.writeValueAsString(map));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		// A null response, left when the JSON body cannot be written, or a blank one skips the CC.
		// The log then records one address, the fixed recipient, instead of two.
		if (StringUtils.isNoneBlank(s)) {
			mail.setCcMail(s);
			emails.add(s);
		}
		String content = "";
		content = content + "咨询提醒：\n";
		content = content + "\n公司名：" + counsellingLog.getCompany();
		content = content + "\n联系人：" + counsellingLog.getName();
		content = content + "\n联系电话：" + counsellingLog.getMobile();
		content = content + "\n咨询内容：" + counsellingLog.getContent();

		mail.setUsername(mailProperties.getUsername());
		mail.setPassword(mailProperties.getPasswd());
		mail.setFrom(mailProperties.getFrom());
		mail.setFromName(mailProperties.getFromname());
		mail.setSubject("ITES 2020 深圳工业展展商咨询信息");
		mail.setTo("info@company.example");
		mail.setContent(content);
		emails.add("info@company.example");
		// Send errors are only printed, so a failed mail still saves the log with these addresses.
		try {
			MailUtil.send(mail);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String[] strings = new String[emails.size()];
		emails.toArray(strings);

		counsellingLog.setCcEmails(strings);
		EntityDateUtil.supplementInsert(counsellingLog);
		// The return value is save's result alone and does not reflect whether the mail went out.
		result = this.save(counsellingLog);
		return result;
	}
}
