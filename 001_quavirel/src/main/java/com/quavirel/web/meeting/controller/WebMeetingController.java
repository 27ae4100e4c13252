/*
 * Serves the meeting endpoints under /web/meeting: paged and full listings, partial flag updates,
 * a detail lookup, and create, update and delete. Responses are assembled here from three
 * services. WebMeetingService supplies the meeting rows. WebMeetingChargeModeService attaches each
 * meeting's charge modes. For a single meeting, WebMeetingEnrollService supplies the enrolments
 * that are tallied into counts. Create and update hand the whole DTO to the meeting service, while
 * the two flag endpoints write a partial entity straight through updateById.
 */
package com.quavirel.web.meeting.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.WebMeetingDTO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.quavirel.web.meeting.vo.WebMeetingVO;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会议前台 Controller
 *
 */
@RestController
@RequestMapping("/web/meeting")
public class WebMeetingController extends BaseController {

    /**
     * Source of the meeting rows, and the target of the flag updates, saves and deletes.
     */
    @Resource
    private WebMeetingService webMeetingService;
    /**
     * Used only by findById, to load a meeting's enrolments for the sign and scene counts.
     */
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    /**
     * Used by findList and findById to attach charge modes by meeting id.
     */
    @Resource
    private WebMeetingChargeModeService webMeetingChargeModeService;

    /**
     * 分页查询所有数据
     *
     * @param webMeeting
     * @return
     */
    @PostMapping("/findPage")
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingVO>> findPage(@RequestBody WebMeetingDTO webMeeting) {
        // The service already returns a page of VOs, so this endpoint does no conversion and
        // attaches no charge modes itself.
        Page<WebMeetingVO> page = webMeetingService.findPage(webMeeting);
        return R.ok(page);
    }
    /**
     * 分页查询邀请所有数据
     *
     * @param webMeeting
     * @return
     */
    @ExculdeSecurity
    @ExculdeLogin
    @PostMapping("/findInviterMeetingPage")
    public Result<Page<WebMeetingVO>> findInviterMeetingPage(@RequestBody WebMeetingDTO webMeeting) {
        // Same paging shape as findPage but through the service's inviter query; it is the only
        // endpoint here that carries the ExculdeSecurity and ExculdeLogin annotations.
        Page<WebMeetingVO> page = webMeetingService.findInviterMeetingPage(webMeeting);
        return R.ok(page);
    }

    /**
     * 查询所有数据
     *
     * @param webMeeting 会议
     * @return Result<List < WebMeetingVO>>
     */
    @PostMapping("/findList")
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingVO>> findList(@RequestBody WebMeetingDTO webMeeting) {
        // The service returns entities, which BaseVO.conversion maps to VOs before charge modes
        // are added to each one.
        List<WebMeeting> list = webMeetingService.findList(webMeeting);
        List<WebMeetingVO> vos = BaseVO.conversion(list, WebMeetingVO.class);
        // Makes one findListByMeetingId call per meeting, so a list of 20 meetings makes 20
        // charge-mode lookups after the main query.
        for (WebMeetingVO vo : vos) {
            vo.setModeList(webMeetingChargeModeService.findListByMeetingId(vo.getId()));
        }
        return R.ok(vos);
    }

    /**
     * 是否报名
     *
     * @param id       id
     * @param isEnroll isEnroll
     * @return Result
     */
    @PostMapping("/isEnroll/{id}/{isEnroll}")
    public Result<Boolean> isEnroll(@PathVariable("id") Integer id, @PathVariable("isEnroll") Boolean isEnroll) {
        // Only the id and the flag are set on a fresh entity; with MyBatis-Plus's default of
        // skipping null fields, the rest of the row is left as it was.
        WebMeeting webMeeting = new WebMeeting();
        webMeeting.setId(id);
        webMeeting.setIsEnroll(isEnroll);
        webMeetingService.updateById(webMeeting);
        return R.ok();
    }

    /**
     * 是否上线
     *
     * @param id       id
     * @param isOnline isOnline
     * @return Result
     */
    @PostMapping("/isOnline/{id}/{isOnline}")
    public Result<Boolean> isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Same partial-entity pattern as isEnroll, setting only the online flag.
        WebMeeting webMeeting = new WebMeeting();
        webMeeting.setId(id);
        webMeeting.setIsOnline(isOnline);
        webMeetingService.updateById(webMeeting);
        return R.ok();
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return Result<WebMeetingVO>
     */
    @GetMapping("/findById/{id}")
    public Result<WebMeetingVO> findById(@PathVariable("id") Integer id) {
        WebMeeting webMeeting = webMeetingService.getById(id);
        // A missing id still gives a successful result with no data rather than an error, so
        // callers must check for an empty payload.
        if (webMeeting == null) {
            return R.ok();
        }
        List<WebMeetingChargeMode> chargeModes = webMeetingChargeModeService.findListByMeetingId(webMeeting.getId());
        // CglibUtil copies the matching properties into a new VO; the charge modes and the counts
        // below are then set on that copy.
        WebMeetingVO vo = CglibUtil.copy(webMeeting, WebMeetingVO.class);
        vo.setModeList(chargeModes);
        List<WebMeetingEnroll> enrollList = webMeetingEnrollService.findListByMeetingId(vo.getId());
        // Example: 5 enrolments of which 3 have sign true give enrolls 5, signs 3 and noSings 5 -
        // 3 = 2. A null sign counts as not signed.
        vo.setEnrolls(Long.valueOf(enrollList.size()));
        long count = enrollList.stream().filter(v -> v != null && v.getSign() != null && v.getSign()).count();
        vo.setSigns(count);
        vo.setNoSings(vo.getEnrolls() - count);
        // StringUtils.equals is null-safe, so enrolments with no source are not counted as scene
        // enrolments.
        long sceneCount = enrollList.stream().filter(v -> StringUtils.equals("meetingScene", v.getSource())).count();
        vo.setScenes(sceneCount);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webMeeting 会议
     * @return Result<Boolean>
     */
    @PostMapping("/insert")
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result<Boolean> insert(@RequestBody WebMeetingDTO webMeeting) {
        // All mapping from the DTO to stored rows is left to saveMeeting.
        webMeetingService.saveMeeting(webMeeting);
        return R.ok();
    }

    /**
     * 修改数据
     *
     * @param webMeetingDTO 会议实体类
     * @return
     */
    @PutMapping("/update")
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result<Boolean> update(@RequestBody WebMeetingDTO webMeetingDTO) {
        webMeetingService.updateMeeting(webMeetingDTO);
        return R.ok();
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return Result<Boolean>
     */
    @GetMapping("delete/{id}")
    public Result<Boolean> delete(@PathVariable("id") Integer id) {
        // GET variant that removes one meeting by id and returns removeById's boolean as the
        // payload.
        return R.ok(webMeetingService.removeById(id));
    }

    /**
     * 删除数据
     *
     * @param ids ids
     * @return Result<Boolean>
     */
    @DeleteMapping("/delete")
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result<Boolean> delete(@RequestBody List<Integer> ids) {
        // DELETE variant that takes a JSON array of ids in the body and returns removeByIds'
        // boolean.
        return R.ok(webMeetingService.removeByIds(ids));
    }

}
