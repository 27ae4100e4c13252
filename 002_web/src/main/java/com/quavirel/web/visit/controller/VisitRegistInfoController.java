/*
 * Handles visitor pre-registration over REST: finds the caller's record by session or by an
 * SMS-verified mobile, creates or claims records, lets owners edit them, manages partner records
 * linked to the inviting user, enrolls visitors in exhibition meetings, and exposes a pending-sync
 * list with an acknowledgement endpoint. Records are matched by user id or by mobile, and a mobile
 * match reassigns or merges into the existing row. The create and update paths share one sequence:
 * an identity check via identityCardServiceExport when the card type equals
 * WebConstant.IDENTITY_CARD_TYPE, a card number from visitRegistNoService if none is set, then a
 * save. Changes set sync to false, sync() lists the rows waiting to be synced, and ack() marks
 * them as done.
 */
package com.quavirel.web.visit.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.quavirel.web.basic.entity.BasicUser;
import com.quavirel.web.basic.service.BasicUserService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingTheme;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.quavirel.web.meeting.service.WebMeetingThemeService;
import com.quavirel.web.meeting.vo.WebMeetingThemeExtendVO;
import com.quavirel.web.meeting.vo.WebMeetingVO;
import com.quavirel.web.sms.manager.SmsManager;
import com.quavirel.web.utils.DateUtil;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.IPUtil;
import com.quavirel.web.utils.http.HttpUtil;
import com.quavirel.web.visit.entity.VisitRegistInfo;
import com.quavirel.web.visit.entity.VisitRegistInfoExtend;
import com.quavirel.web.visit.service.VisitRegistInfoService;
import com.quavirel.web.visit.service.VisitRegistNoService;
import com.quavirel.web.visit.vo.VisitRegistInfoVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.export.WebPowerEmailServiceExport;
import com.melritra.publicservice.pojo.Resp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 观众登记表接口
 * 
 */
@RestController
@Api(tags = "观众登记 API")
public class VisitRegistInfoController extends BaseController {

	@Resource
	private VisitRegistInfoService visitRegistInfoService;
	
	@Resource
	private VisitRegistNoService visitRegistNoService;
	
	@Resource
	private BasicUserService basicUserService;
	@Resource
	private WebMeetingThemeService webMeetingThemeService ;
	@Resource
	private WebMeetingService webMeetingService;
	@Resource
	private WebMeetingEnrollService webMeetingEnrollService ;
	
	/**
	 * Checks the mobile/code pair in findByMobile before any record is read or written.
	 */
	@Resource
	private SmsManager smsManager;
	
	@Reference
	private SmsServiceExport smsServiceExport;
	
	@Reference
	private WebPowerEmailServiceExport webPowerEmailServiceExport;
	
	/**
	 * Called by insert, autoRegister and update; any response code other than "200" stops the
	 * request with failure "5105" and the service's message.
	 */
	@Reference
	private IdentityCardServiceExport identityCardServiceExport;
	
	/**
	 * Runs the background phone lookup started by existsCompanyWeChatByPhone, so that HTTP call
	 * never blocks the request thread.
	 */
	@Resource
	private ThreadPoolExecutor registryThreadPool;


	/**
	 * 查询我的预登记
	 *
	 * @return
	 */
	@GetMapping
	@CommonController(description = "查询我的预登记")
	@ApiOperation(value = "查询我的预登记", httpMethod = "GET")
	public Result<VisitRegistInfoVO> findVisit() {
		// The session is a request attribute; when it is missing the endpoint returns an empty
		// success, not a failure.
		MySession session = (MySession) request.getAttribute("Access-Token");
		if (ObjectUtils.isEmpty(session)) {
			return R.ok();
		}
		VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByUserId(session.getUserId());
		VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
		if (ObjectUtils.isNotEmpty(vo)) {
			// isPreSuccess is derived, not stored: true when smsStatus has non-whitespace text.
			// For example, null or "  " gives false.
			vo.setIsPreSuccess(StringUtils.isNotBlank(vo.getSmsStatus()));
		}
		return R.ok(vo);
	}
	
	/**
	 * 根据手机号码查询预登记
	 *
	 * @return
	 */
	@GetMapping
	@CommonController(description = "根据手机号码查询预登记")
	@ApiOperation(value = "根据手机号码查询预登记", httpMethod = "GET")
	public Result<VisitRegistInfoVO> findByMobile(@PathVariable("mobile") String mobile,@PathVariable("code") String code) {
		// The SMS code must match before the mobile is looked up; a mismatch returns "5002" and
		// nothing is created or claimed.
		boolean validation = smsManager.validation(mobile, code );
		if (!validation ) {
			return R.failure("5002");
		}
		VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByMobile(mobile);
		// A record registered under this mobile by another user is reassigned to the caller.
		// MyContext.userId() is dereferenced here, so a user id must be present.
		if (ObjectUtils.isNotEmpty(visitRegistInfo)&&!MyContext.userId().equals(visitRegistInfo.getUserId())) {
			visitRegistInfo.setUserId(MyContext.userId());
			EntityDateUtil.supplementUpdate(visitRegistInfo);
			visitRegistInfoService.updateById(visitRegistInfo);
		}
		// With no record for the mobile, a minimal row holding only the user, the mobile and
		// WebConstant.NUMBER is created, so later calls find it.
		if (Objects.isNull(visitRegistInfo)) {
			visitRegistInfo = new VisitRegistInfo();
			visitRegistInfo.setUserId(MyContext.userId());
			visitRegistInfo.setMobile(mobile);
			visitRegistInfo.setNumbers(WebConstant.NUMBER);
			EntityDateUtil.supplementInsert(visitRegistInfo);
			visitRegistInfoService.save(visitRegistInfo);
		}
		VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
		if (ObjectUtils.isNotEmpty(vo)) {
			vo.setIsPreSuccess(StringUtils.isNotBlank(vo.getSmsStatus()));
		}
		// Runs after the response value is built; the lookup itself is asynchronous and cannot
		// change the returned vo.
		existsCompanyWeChatByPhone(visitRegistInfo);
		return R.ok(vo);
	}
	
	
	/**
	 * 查询展期会议
	 *
	 * @return
	 */
	@GetMapping
	@CommonController(description = "查询展期会议")
	@ApiOperation(value = "查询展期会议", httpMethod = "GET")
	public Result findMeeting(){
		WebMeeting webMeeting = new WebMeeting();
		webMeeting.setType(WebConstant.MEETING_TYPE_EXHIBITION);
		webMeeting.setIsOnline(true);
		// The query filter is an exhibition-type, online WebMeeting, plus the literal year string
		// passed as the second argument.
		List<WebMeeting> list = webMeetingService.findThemeList(webMeeting,"2023");
		if (CollectionUtils.isEmpty(list)) {
			return R.ok();
		}
		List<WebMeetingVO> meetingVos = BaseVO.conversion(list, WebMeetingVO.class);
		// Meetings are grouped by themeId. A theme with no matching meeting gets null from
		// group.get, not an empty list. For example, if meetings exist only for theme 2, theme 5's
		// meetingVos is null.
		Map<Integer,List<WebMeetingVO>> group = meetingVos.stream().collect(Collectors.groupingBy(e -> e.getThemeId()));
		List<WebMeetingTheme> themes = webMeetingThemeService.findList(new WebMeetingTheme());
		List<WebMeetingThemeExtendVO> vos = BaseVO.conversion(themes, WebMeetingThemeExtendVO.class);
		vos.forEach(v ->{
			List<WebMeetingVO> meetings = group.get(v.getId());
			v.setMeetingVos(meetings);
		});
		return R.ok(vos);
	}
	
	/**
	 * 报名展期会议 
	 * 
	 * @return
	 */
	@PostMapping
	@CommonController(description = "报名展期会议")
	@ApiOperation(value = "报名展期会议", httpMethod = "POST")
	public Result enrollMetting(@RequestBody List<Integer> ids) {
		// The caller's registration supplies the user id used for duplicate detection and the
		// fields copied onto each enroll row.
		VisitRegistInfo visitRegistInfo = visitRegistInfoService.findBySession();
		List<WebMeetingEnroll> list = new ArrayList<>();
		List<WebMeetingEnroll> enrolls = webMeetingEnrollService.findByUId(visitRegistInfo.getUserId());
		Map<Integer,WebMeetingEnroll> map = new HashMap<>();
		if (!CollectionUtils.isEmpty(enrolls)) {
			// If the user already has several rows for one meeting, the merge function keeps the
			// first one instead of throwing on the duplicate key.
			map = enrolls.stream().collect(Collectors.toMap(WebMeetingEnroll::getMeetingId, Function.identity(), (key1, key2) -> key1));
		}
		Map<Integer,WebMeetingEnroll> finalMap = map;
		ids.forEach(v ->{
			// Only meetings the user is already enrolled in are skipped. finalMap is not updated
			// inside the loop, so an id repeated in the request body, such as [3,3], produces two
			// new rows.
			if (finalMap.containsKey(v)) {
				return;
			}
			WebMeetingEnroll webMeetingEnroll = new WebMeetingEnroll();
			// Copies every same-named property from the registration, then meetingId and the
			// insert timestamps overwrite theirs.
			BeanUtils.copyProperties(visitRegistInfo, webMeetingEnroll);
			webMeetingEnroll.setMeetingId(v);
			EntityDateUtil.supplementInsert(webMeetingEnroll);
			list.add(webMeetingEnroll);
		});
		// Called even when every id was skipped, which leaves an empty batch.
		webMeetingEnrollService.saveBatch(list);
		return R.ok();
	}
	
	
	
	
	/**
	 * 提交问卷信息
	 *
	 * @return
	 */
	@PostMapping
	@CommonController(description = "提交问卷信息")
	@ApiOperation(value = "提交问卷信息", httpMethod = "POST")
	public Result submitQuestion(@RequestBody @Validated(Update.class) VisitRegistInfo visitRegist) {
		VisitRegistInfo visitRegistDB = visitRegistInfoService.getById(visitRegist.getId());
		// Rejects both a missing record and one owned by neither the caller nor the caller as
		// inviter.
		if (!isOwner(visitRegistDB)) {
			return R.failure();
		}
		// Only the question field is taken from the request; every other column keeps its stored
		// value.
		visitRegistDB.setQuestion(visitRegist.getQuestion());
		String sceneDateTime = (String)redisManager.get("scene-date-time");
		DateUtil.stringToDateLong(sceneDateTime);
		request.getHeader("Origin");
		// Resetting sync puts the record back into the findWaitSync list served by sync().
		visitRegistDB.setSync(false);
		EntityDateUtil.supplementUpdate(visitRegistDB);
		boolean result = visitRegistInfoService.updateById(visitRegistDB);
		if (result) {
			VisitRegistInfoVO vo = BaseVO.conversion(visitRegistDB, VisitRegistInfoVO.class);
			vo.setIsPreSuccess(StringUtils.isNotBlank(visitRegistDB.getSmsStatus()));
			return R.ok(vo);
		}
		return R.failure();
	}


	@GetMapping
	@ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
	public Result<VisitRegistInfoVO> findByCardNo(@PathVariable("cardNo") String cardNo) {
		// Looks up by card number, not by primary key; a null record converts to a null vo body.
		VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByCardNo(cardNo);
		VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
		return R.ok(vo);
	}

	@GetMapping
	@ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
	public Result<VisitRegistInfoVO> findById(@PathVariable("id") Long id) {
		VisitRegistInfo visitRegistInfo = visitRegistInfoService.getById(id);
		VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
		return R.ok(vo);
	}

	@PostMapping
	public Result insert(@RequestBody @Validated(Insert.class) VisitRegistInfoExtend visitRegistInfo) {
		MySession session = (MySession) request.getAttribute("Access-Token");
		// A user who already has a registration gets it back unchanged, so a repeated submit never
		// creates a second row.
		VisitRegistInfo info = visitRegistInfoService.findByUserId(session.getUserId());
		if (ObjectUtils.isNotEmpty(info)) {
			return R.ok(info);
		}
		// A mobile already on file is merged (non-empty fields only) and claimed by this user. No
		// identity check or card number generation happens on this path.
		info = visitRegistInfoService.findByMobile(visitRegistInfo.getMobile());
		if (ObjectUtils.isNotEmpty(info)) {
			conversion(visitRegistInfo, info);
			info.setUserId(session.getUserId());
			EntityDateUtil.supplementUpdate(info);
			visitRegistInfoService.updateById(info);
			return R.ok(info);
		}
		// Identity verification applies only to this card type; other types skip straight to
		// creation.
		if (WebConstant.IDENTITY_CARD_TYPE.equals(visitRegistInfo.getIdentityCardType())) {
			Resp resp = identityCardServiceExport.identityCard(visitRegistInfo.getIdentityCard(),
					visitRegistInfo.getName());
			if (!"200".equals(resp.getCode())) {
				return R.failure("5105", resp.getMessage());
			}
		}
		EntityDateUtil.supplementInsert(visitRegistInfo);
		String ip = IPUtil.getIP(request);
		visitRegistInfo.setIp(ip);
		// refresh copies this object's fields onto the user before userId, numbers and cardNo are
		// set below, so the user row receives the values present at this point.
		refresh(visitRegistInfo);
		visitRegistInfo.setUserId(session.getUserId());
		visitRegistInfo.setNumbers(WebConstant.NUMBER);
		// A blank generated number aborts before save, so every row created here has a card
		// number.
		String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
		if (StringUtils.isBlank(cardNo)) {
			return R.failure();
		}
		visitRegistInfo.setCardNo(cardNo);
		// A null special counts as false; only an explicit true marks the order as WX_PAID.
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getSpecial()) && visitRegistInfo.getSpecial()) {
			visitRegistInfo.setOrderStatus(WebConstant.WX_PAID);
		}
		boolean result = visitRegistInfoService.save(visitRegistInfo);
		if (result) {
			return R.ok(visitRegistInfo);
		}
		return R.failure();
	}

	@PostMapping
	@ApiOperation("添加同行人")
	public Result<VisitRegistInfoExtend> addPartner(@RequestBody VisitRegistInfoExtend visitRegistInfoExtend) {
		// Both mobile and name are required; a blank in either returns bad parameter before any
		// lookup.
		if (StringUtils.isAnyBlank(visitRegistInfoExtend.getMobile(), visitRegistInfoExtend.getName())) {
			return R.badParameter();
		}
		// A mobile can have only one registration row, so an existing one is rejected with "5601".
		VisitRegistInfo infoDb = visitRegistInfoService.findByMobile(visitRegistInfoExtend.getMobile());
		if (!ObjectUtils.isEmpty(infoDb)) {
			return R.failure("5601");
		}
		EntityDateUtil.supplementInsert(visitRegistInfoExtend);
		// Partners are tied to the caller through inviteUserId, not userId; findPartner,
		// deletePartner and isOwner all rely on this link.
		visitRegistInfoExtend.setInviteUserId(MyContext.userId());
		visitRegistInfoExtend.setNumbers(WebConstant.NUMBER);
		visitRegistInfoService.save(visitRegistInfoExtend);
		return R.ok(visitRegistInfoExtend);
	}

	@PostMapping
	@ApiOperation("添加同行人-批量")
	public Result<List<VisitRegistInfo>> batchAddPartner(@RequestBody List<VisitRegistInfo> visitRegistInfos) {
		if (CollectionUtils.isEmpty(visitRegistInfos)) {
			return R.badParameter();
		}
		Integer userId = MyContext.userId();
		// Mobiles already stored are filtered out without an error. For example, sending A and B
		// when A exists saves and returns only B. Duplicates inside the request itself are not
		// removed.
		List<String> mobiles = visitRegistInfos.stream().map(VisitRegistInfo::getMobile).collect(Collectors.toList());
		List<VisitRegistInfo> existences = visitRegistInfoService.findByMobiles(mobiles);
		List<String> mobileDbs = new ArrayList<>();
		if (!CollectionUtils.isEmpty(existences)) {
			mobileDbs = existences.stream().map(VisitRegistInfo::getMobile).collect(Collectors.toList());
		}
		List<String> finalMobileDbs = mobileDbs;
		List<VisitRegistInfo> list = visitRegistInfos.stream().filter(f -> !finalMobileDbs.contains(f.getMobile()))
				.peek(v -> {
					v.setInviteUserId(userId);
					v.setNumbers(WebConstant.NUMBER);
					EntityDateUtil.supplementInsert(v);
				}).collect(Collectors.toList());
		visitRegistInfoService.saveBatch(list);
		return R.ok(list);
	}

	@GetMapping
	@ApiOperation("删除同行人")
	public Result<Boolean> deletePartner(@PathVariable("id") Integer id) {
		VisitRegistInfo partner = visitRegistInfoService.getById(id);
		// Only the user recorded as inviter may delete; a missing id and a foreign partner both
		// give the same plain failure.
		if (partner == null || !Objects.equals(MyContext.userId(), partner.getInviteUserId())) {
			return R.failure();
		}
		visitRegistInfoService.removeById(id);
		return R.ok();
	}

	@GetMapping
	@ApiOperation("查找我的同行人")
	public Result<List<VisitRegistInfo>> findPartner() {
		// Returns the caller's partners, limited to rows whose numbers equal WebConstant.NUMBER.
		return R.ok(visitRegistInfoService.list(Wrappers.<VisitRegistInfo>lambdaQuery()
				.eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER)
				.eq(VisitRegistInfo::getInviteUserId, MyContext.userId())));
	}
	
	/**
	 * Grants access to the registrant or to the user who invited them; a null record or a missing
	 * user id always denies.
	 */
	private boolean isOwner(VisitRegistInfo info) {
		Integer userId = MyContext.userId();
		return info != null && userId != null
				&& (userId.equals(info.getUserId()) || userId.equals(info.getInviteUserId()));
	}

	private void existsCompanyWeChatByPhone(VisitRegistInfo visitRegistInfo) {
		// Runs only when the flag is explicitly false; null and true both skip the lookup.
		if (visitRegistInfo != null && visitRegistInfo.getIsBindCompanyWechat() != null && !visitRegistInfo.getIsBindCompanyWechat()) {
			CompletableFuture.runAsync(() -> {
				// The mobile is appended to the query string as is. The response must be JSON with
				// a boolean "data" field.
				String url = "http://hive-api.vendor.example/we/customer/existsByPhone?phone=" + visitRegistInfo.getMobile();
				String resultStr = HttpUtil.get(url);
				JSONObject object = JSONObject.fromObject(resultStr);
				boolean data = object.getBoolean("data");
				// On a true answer, every row with this mobile is flagged, not just the one passed
				// in. Any exception stays inside the future and does not reach the caller.
				if (data) {
					visitRegistInfoService.update(Wrappers.<VisitRegistInfo>lambdaUpdate()
							.eq(VisitRegistInfo::getMobile, visitRegistInfo.getMobile())
							.set(VisitRegistInfo::getIsBindCompanyWechat, true));
				}
			}, registryThreadPool);
		}
	}

	/**
	 * 属性copy，只复制传入的非空属性，避免前端未填写的字段覆盖已有值
	 *
	 * @param visitRegistInfo
	 * @param info
	 */
	private void conversion(VisitRegistInfoExtend visitRegistInfo, VisitRegistInfo info) {
		// ObjectUtils.isNotEmpty treats "" as empty, so an empty field leaves the stored value
		// alone. A value of " " is not empty and does overwrite it.
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getSex())) {
			info.setSex(visitRegistInfo.getSex());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getCompany())) {
			info.setCompany(visitRegistInfo.getCompany());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getDepartment())) {
			info.setDepartment(visitRegistInfo.getDepartment());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getPosition())) {
			info.setPosition(visitRegistInfo.getPosition());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getEmail())) {
			info.setEmail(visitRegistInfo.getEmail());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getQuestion())) {
			info.setQuestion(visitRegistInfo.getQuestion());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getAddress())) {
			info.setAddress(visitRegistInfo.getAddress());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getCountryId())) {
			info.setCountryId(visitRegistInfo.getCountryId());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getCountry())) {
			info.setCountry(visitRegistInfo.getCountry());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getProvinceId())) {
			info.setProvinceId(visitRegistInfo.getProvinceId());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getProvince())) {
			info.setProvince(visitRegistInfo.getProvince());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getCityId())) {
			info.setCityId(visitRegistInfo.getCityId());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getCity())) {
			info.setCity(visitRegistInfo.getCity());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getAreaId())) {
			info.setAreaId(visitRegistInfo.getAreaId());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getArea())) {
			info.setArea(visitRegistInfo.getArea());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getIdentityCardType())) {
			info.setIdentityCardType(visitRegistInfo.getIdentityCardType());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getIdentityCard())) {
			info.setIdentityCard(visitRegistInfo.getIdentityCard());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getName())) {
			info.setName(visitRegistInfo.getName());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getTerminal())) {
			info.setTerminal(visitRegistInfo.getTerminal());
		}
		if (ObjectUtils.isNotEmpty(visitRegistInfo.getIp())) {
			info.setIp(visitRegistInfo.getIp());
		}
	}

	@PostMapping
	@ApiOperation(value = "自动预登记", httpMethod = "POST")
	public Result autoRegister(@RequestBody VisitRegistInfoExtend visitRegistInfo) {
		// Uses isEmpty, not isBlank, so a name of " " passes this check.
		if (StringUtils.isEmpty(visitRegistInfo.getName()) || StringUtils.isEmpty(visitRegistInfo.getCompany())
				|| StringUtils.isEmpty(visitRegistInfo.getMobile())) {
			return R.failure();
		}
		VisitRegistInfo registInfo = visitRegistInfoService.findByMobile(visitRegistInfo.getMobile());
		// An existing mobile returns success with no body and no changes, making repeated calls
		// harmless.
		if(ObjectUtils.isNotEmpty(registInfo)) {
			return R.ok();
		}
		if (WebConstant.IDENTITY_CARD_TYPE.equals(visitRegistInfo.getIdentityCardType())) {
			Resp resp = identityCardServiceExport.identityCard(visitRegistInfo.getIdentityCard(),
					visitRegistInfo.getName());
			if (!"200".equals(resp.getCode())) {
				return R.failure("5105", resp.getMessage());
			}
		}
		visitRegistInfo.setNumbers(WebConstant.NUMBER);
		EntityDateUtil.supplementInsert(visitRegistInfo);
		// A card number sent by the caller is kept; only a blank one is generated.
		if (StringUtils.isBlank(visitRegistInfo.getCardNo())) {
			String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
			if (StringUtils.isBlank(cardNo)) {
				return R.failure();
			}
			visitRegistInfo.setCardNo(cardNo);
		}
		boolean result = visitRegistInfoService.save(visitRegistInfo);
		if (!result) {
			return R.failure();
		}
		// The record is saved first so the mail/message call works on a persisted row. The
		// follow-up update writes back whatever that call left on the object, together with
		// sync=false.
		visitRegistInfoService.sendMailAndMessage(visitRegistInfo);
		visitRegistInfo.setSync(false);
		EntityDateUtil.supplementUpdate(visitRegistInfo);
		if (visitRegistInfoService.updateById(visitRegistInfo)) {
			VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
			// isPreSuccess is read from smsStatus on this same in-memory object after the
			// notification call.
			vo.setIsPreSuccess(StringUtils.isNotBlank(visitRegistInfo.getSmsStatus()));
			return R.ok(vo);
		}
		return R.failure();
	}

	@PutMapping
	public Result update(@RequestBody @Validated(Update.class) VisitRegistInfoExtend visitRegistInfo) {
		// Identity verification runs before the ownership check, so it also runs for requests that
		// are then rejected.
		if (WebConstant.IDENTITY_CARD_TYPE.equals(visitRegistInfo.getIdentityCardType())) {
			Resp resp = identityCardServiceExport.identityCard(visitRegistInfo.getIdentityCard(),
					visitRegistInfo.getName());
			if (!"200".equals(resp.getCode())) {
				return R.failure("5105", resp.getMessage());
			}
		}
		VisitRegistInfo oldVisitRegistInfo = visitRegistInfoService.getById(visitRegistInfo.getId());
		if (!isOwner(oldVisitRegistInfo)) {
			return R.failure();
		}
		// Every property not named in this list is overwritten from the request, including with
		// nulls. The listed card, SMS, source, invite, order and binding fields keep their stored
		// values.
		BeanUtils.copyProperties(visitRegistInfo, oldVisitRegistInfo,
				new String[] { "cardNo", "smsStatus", "smsContent", "smsResult", "expressVisitingCard", "entryMode", 
						"source", "sourceUrl", "preRegistUrl", "exhibitorInviteNo", "exhibitorInviteUser", "exhibitionSource",
						"visitSource", "inviteUnionid", "inviteUserId", "orderSn", "orderStatus",
						"createTime", "unionid", "isBindCompanyWechat"});
		// Older records without a card number get one here, so an update also backfills it.
		if (StringUtils.isBlank(oldVisitRegistInfo.getCardNo())) {
			String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
			if (StringUtils.isBlank(cardNo)) {
				return R.failure();
			}
			oldVisitRegistInfo.setCardNo(cardNo);
		}
		EntityDateUtil.supplementUpdate(oldVisitRegistInfo);
		boolean result = visitRegistInfoService.updateById(oldVisitRegistInfo);
		// Notifications go out only when isBindCompanyWechat is TRUE, and they are sent whatever
		// the result of the update.
		if (Boolean.TRUE.equals(oldVisitRegistInfo.getIsBindCompanyWechat())) {
			visitRegistInfoService.sendMailAndMessage(oldVisitRegistInfo);
		}
		if (result) {
			// The request object is returned, not the merged database record, so protected fields
			// reflect what the client sent.
			return R.ok(visitRegistInfo);
		}
		return R.failure();
	}

	@GetMapping
	public Result delete(@PathVariable("id") Long id) {
		return R.ok(visitRegistInfoService.removeById(id));
	}
	
	@GetMapping
	public Result deleteInternalRegist(@PathVariable("mobile") String mobiles) {
		// Mobiles are joined with "-". For example, "13800000000-13900000000" gives two entries.
		// StringUtils.split returns null for null input.
		String[] mobileArray = StringUtils.split(mobiles, "-");
		return R.ok(visitRegistInfoService.remove(mobileArray));
	}

	@DeleteMapping
	public Result delete(@RequestBody List<Long> ids) {
		return R.ok(visitRegistInfoService.removeByIds(ids));
	}

	private void refresh(VisitRegistInfo visitRegistInfo) {
		BasicUser basicUser = basicUserService.getById(MyContext.userId());
		// Copies every same-named property except id from the registration onto the user, so user
		// fields follow what was registered.
		BeanUtils.copyProperties(visitRegistInfo, basicUser, new String[] { "id" });
		EntityDateUtil.supplementUpdate(basicUser);
		basicUserService.updateById(basicUser);

		// 用户信息变更需要更新session
		MySession session = MyContext.session();
		// The in-memory session is updated first, then persisted through basicUserService, so
		// later requests see the new user data.
		MySession.refreshSession(session, basicUser);
		basicUserService.refreshSession(session);
	}
	
	@GetMapping
	@ApiOperation(value = "同步预登记至蜂巢", httpMethod = "GET")
	public List<VisitRegistInfo> sync() {
		// Returns the raw list rather than a Result wrapper; each row stays in this list until
		// ack() marks it synced.
		List<VisitRegistInfo> list = visitRegistInfoService.findWaitSync();
		return list;
	}

	/**
	 * 修改已同步蜂巢预登记数据状态
	 *
	 * @param ids
	 * @return
	 */
	@GetMapping
	@ApiOperation(value = "修改已同步蜂巢预登记数据状态", httpMethod = "GET")
	public Result ack(String ids) {
		// The ids string is passed through unparsed; a blank value is ignored and still returns
		// success.
		if (StringUtils.isNotBlank(ids)) {
			visitRegistInfoService.updateSync(ids);
		}
		return R.ok();
	}
	
	@GetMapping
	@ExculdeSecurity
	public Result setItesPre(@PathVariable("flag") boolean flag  ) {
		// Shares the "pre_regist_flag" Redis key with itesPre, which returns the stored value as
		// is.
		redisManager.set("pre_regist_flag", flag);
		return R.ok();
	}
	
	@GetMapping
	@ExculdeSecurity
	public Result itesPre() {
		return R.ok(redisManager.get("pre_regist_flag"));
	}
	
	

}
