/*
 * Exposes HTTP endpoints under /web/meeting/enroll for meeting enrollment records, passing
 * queries, saves and deletes to webMeetingEnrollService and wrapping each outcome in R.ok or
 * R.failure. List and paged queries convert entities to WebMeetingEnrollVO through
 * BaseVO.conversion before returning them. Audit status, seat and role changes are sent as
 * MyBatis-Plus lambda updates that set a single column for the matching ids, and a seat can be
 * written only once the record's audit status equals the pass constant. Export fills an Excel
 * template in memory with the filtered rows, uploads the bytes through ossService and returns the
 * resulting URL, while imports hand the uploaded file to the service.
 */
package com.quavirel.web.meeting.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.enums.MeetingEnrollAuditStatus;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingExcelRow;
import com.quavirel.web.meeting.enums.MeetingEnrollRoleType;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.vo.WebMeetingEnrollVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.example.common.oss.OssService;
import org.example.common.util.ExcelUtil;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/meeting/enroll")
public class WebMeetingEnrollController extends BaseController {

    /**
     * Owns all persistence for enrollment records; every endpoint here reads or writes through it.
     */
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;

    /**
     * Used only by downLoadEnroll, to store the generated workbook and obtain its URL.
     */
    @Resource
    private OssService ossService;


    /**
     * The filter and paging values come from the entity body itself; the service builds the Page,
     * which is then converted to a page of VOs.
     */
    @PostMapping("/findPage")
    public Result<Page<WebMeetingEnrollVO>> findPage(@RequestBody WebMeetingEnroll webMeetingEnroll) {
        Page<WebMeetingEnroll> page = webMeetingEnrollService.findPage(webMeetingEnroll);
        return R.ok(BaseVO.conversion(page,WebMeetingEnrollVO.class));
    }

    @PostMapping("/findInviterMeetingEnrollPage")
    @ExculdeSecurity
    public Result<Page<WebMeetingEnrollVO>> findInviterMeetingEnrollPage(@RequestBody WebMeetingEnrollDTO webMeetingEnrollDTO) {
        Page<WebMeetingEnroll> page = webMeetingEnrollService.findInviterMeetingEnrollPage(webMeetingEnrollDTO);
        return R.ok(BaseVO.conversion(page,WebMeetingEnrollVO.class));
    }

    @PostMapping("/findList")
    public Result<List<WebMeetingEnrollVO>> findList(@RequestBody WebMeetingEnroll webMeetingEnroll) {
        List<WebMeetingEnroll> list = webMeetingEnrollService.findList(webMeetingEnroll);
        List<WebMeetingEnrollVO> vos = BaseVO.conversion(list,WebMeetingEnrollVO.class);
        return R.ok(vos);
    }

    /**
     * The meeting id comes from the path, so no request body is read. All enrollments of that
     * meeting are returned as VOs.
     */
    @PostMapping("/findListByMeetingId/{meetingId}")
    public Result<List<WebMeetingEnrollVO>> findListByMeetingId(@PathVariable("meetingId") Integer meetingId) {
        List<WebMeetingEnroll> meetingEnrolls = webMeetingEnrollService.findListByMeetingId(meetingId);
        List<WebMeetingEnrollVO> vos = BaseVO.conversion(meetingEnrolls,WebMeetingEnrollVO.class);
        return R.ok(vos);
    }

    @GetMapping("/findById/{id}")
    public Result<WebMeetingEnrollVO> findById(@PathVariable("id") Integer id) {
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.getById(id);
        WebMeetingEnrollVO vo = BaseVO.conversion(webMeetingEnroll,WebMeetingEnrollVO.class);
        return R.ok(vo);
    }

    /**
     * Validation runs with the Insert group only. EntityDateUtil.supplementInsert then fills in
     * the entity before save, and the boolean from save becomes the payload.
     */
    @PostMapping("/insert")
    public Result<Boolean> insert(@RequestBody @Validated(value = {Insert.class}) WebMeetingEnroll webMeetingEnroll) {
        EntityDateUtil.supplementInsert(webMeetingEnroll);

        return R.ok(webMeetingEnrollService.save(webMeetingEnroll));
    }

    /**
     * Checks the Update validation group and applies supplementUpdate before updateById. The
     * boolean result is returned inside R.ok whether or not a row changed.
     */
    @PutMapping("/update")
    public Result<Boolean> update(@RequestBody @Validated(value = {Update.class}) WebMeetingEnroll webMeetingEnroll) {
        EntityDateUtil.supplementUpdate(webMeetingEnroll);
        return R.ok(webMeetingEnrollService.updateById(webMeetingEnroll));
    }

    /**
     * Single delete is exposed as GET with the id in the path, and the overload below takes a JSON
     * list of ids under DELETE. Both wrap the service's boolean in R.ok.
     */
    @GetMapping("delete/{id}")
    public Result<Boolean> delete(@PathVariable("id") Integer id) {
        return R.ok(webMeetingEnrollService.removeById(id));
    }

    @DeleteMapping("/delete")
    public Result<Boolean> delete(@RequestBody List<Integer> ids) {
        return R.ok(webMeetingEnrollService.removeByIds(ids));
    }

    /**
     * Turns on the sign flag in the incoming filter and reuses downLoadEnroll. The result differs
     * from a plain export only by that flag in the filter passed to findList.
     */
    @PostMapping("/downLoadSign")
    public Result<String> downLoadSign(@RequestBody WebMeetingEnroll webMeetingEnroll) throws IOException {
        webMeetingEnroll.setSign(true);
        return downLoadEnroll(webMeetingEnroll);
    }

    /*修改审核状态*/
    @GetMapping("/updateAuditStatus")
    public Result<Boolean> updateAuditStatus(@RequestParam Integer id, @RequestParam Integer auditStatus) {
        // Sets only the auditStatus column of the row with this id. If no row matches, update
        // returns false and the response is R.failure().
        boolean result = webMeetingEnrollService.update(Wrappers.<WebMeetingEnroll>lambdaUpdate()
                .set(WebMeetingEnroll::getAuditStatus, auditStatus)
                .eq(WebMeetingEnroll::getId, id));
        return result ? R.ok() : R.failure();
    }

    /*修改座位号*/
    @GetMapping("/updateSeat")
    public Result<Boolean> updateSeat(@RequestParam Integer id, @RequestParam String seat) {
        // Loads only the auditStatus column, which is all the seat check below needs.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.getOne(Wrappers.<WebMeetingEnroll>lambdaQuery()
                .eq(WebMeetingEnroll::getId, id)
                .select(WebMeetingEnroll::getAuditStatus));
        // Two cases are rejected with code 500 and a message before any write happens: a missing
        // record, and a record whose status is anything other than
        // MEETING_ENROLL_AUDIT_STATUS_PASS.
        if (Objects.isNull(webMeetingEnroll)) {
            return R.failure("500", "该会议报名不存在");
        } else {
            if (!webMeetingEnroll.getAuditStatus().equals(WebAdminConstant.MEETING_ENROLL_AUDIT_STATUS_PASS))
                return R.failure("500", "审核未通过");
        }
        // The seat column is written only after the check passes. As with the audit update, zero
        // matched rows gives R.failure().
        boolean result = webMeetingEnrollService.update(Wrappers.<WebMeetingEnroll>lambdaUpdate()
                .set(WebMeetingEnroll::getSeat, seat)
                .eq(WebMeetingEnroll::getId, id));
        return result ? R.ok() : R.failure();
    }

    /*导出会议报名*/
    @PostMapping("/downLoadEnroll")
    public Result<String> downLoadEnroll(@RequestBody WebMeetingEnroll webMeetingEnroll) throws IOException {
        // Uses the same service filter as findList, so the fields in the body decide which
        // enrollments are exported.
        List<WebMeetingEnroll> list = webMeetingEnrollService.findList(webMeetingEnroll);
        // Copies each entity into an Excel row bean by matching property names. The role and audit
        // status codes are replaced with display names looked up in their enums.
        List<WebMeetingExcelRow> meetingExcelRowList = list.stream().map(meetingEnroll -> {
            WebMeetingExcelRow meetingExcelRow = CglibUtil.copy(meetingEnroll, WebMeetingExcelRow.class);
            meetingExcelRow.setRoleName(MeetingEnrollRoleType.getNameByType(meetingEnroll.getRole()));
            meetingExcelRow.setAuditStatusStr(MeetingEnrollAuditStatus.getNameByStatus(meetingEnroll.getAuditStatus()));
            return meetingExcelRow;
        }).collect(Collectors.toList());
        // A random UUID directory makes each export's object key unique, so repeated exports that
        // share the same file name do not overwrite one another.
        String fileSavePath = "web-admin/noCompleteExcel/meeting/" + UUID.randomUUID() + "/" + "会议导出数据.xlsx";
        //使用ExcelFill填充
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/导出会议报名模板.xlsx");
        // 创建一个内存中的输出流来保存EasyExcel生成的Excel文件
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Fills sheet 0 of the classpath template with the rows, leaving out the remark property.
        // All of this happens in memory, and the bytes are then wrapped in a fresh input stream
        // for the upload.
        EasyExcel.write(os, WebMeetingExcelRow.class)
                .excludeColumnFiledNames(Collections.singletonList("remark"))//排除备注这一列
                .withTemplate(inputStream)
                .sheet(0)
                .doFill(meetingExcelRowList);

        // 将内存中的字节数组转化为输入流
        InputStream is = new ByteArrayInputStream(os.toByteArray());
        //上传到oss上
        String url = ossService.uploadObject(is, fileSavePath);
        //关流
        os.close();
        is.close();

        // The payload is the URL returned by uploadObject, not the file content.
        return R.ok(url);
    }


    /*修改参会角色*/
    @PostMapping("/batchUpdateRoleByIds")
    public Result<Boolean> batchUpdateRoleByIds(@RequestBody List<Integer> ids, @RequestParam Integer role) {
        // Applies one role value to every id in the body through the service's chained lambda
        // update. The ids come from the JSON body and the role from a query parameter.
        boolean update = webMeetingEnrollService.lambdaUpdate()
                .set(WebMeetingEnroll::getRole, role)
                .in(WebMeetingEnroll::getId, ids)
                .update();
        return update ? R.ok() : R.failure();
    }

    /*导入邀请函报名*/
    @PostMapping("/importInviterEnrollExcel")
    public Result<String> importInviterEnrollExcel(@RequestParam MultipartFile file, @RequestParam Integer meetingId, @RequestParam Integer inviterId) throws IOException {
        // The service parses the file and stores the rows for this meeting and inviter, and its
        // returned string is passed straight through as the payload.
        String url = webMeetingEnrollService.importInviterEnrollExcel(file, meetingId, inviterId);
        return R.ok(url);
    }

    /*导入会议报名*/
    @PostMapping("/importEnrollExcel")
    public Result<String> importEnrollExcel(@RequestParam MultipartFile file, @RequestParam Integer meetingId) throws IOException {
        // Same flow as the inviter import, but without an inviter id.
        String url = webMeetingEnrollService.importEnrollExcel(file, meetingId);
        return R.ok(url);
    }

    /*下载 导入会议报名 模板*/
    @GetMapping("/downloadTemplate")
    @ExculdeSecurity
    public void downloadTemplate(HttpServletResponse response) throws IOException {
        //获取文件输入流
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/会议报名模板.xlsx");
        // The assert only runs when the JVM has assertions enabled. Otherwise a missing template
        // resource reaches ExcelUtil.downLoadTemplate as null.
        assert inputStream != null;
        //下载
        ExcelUtil.downLoadTemplate(inputStream, response, "会议报名模板.xlsx");
    }
}
