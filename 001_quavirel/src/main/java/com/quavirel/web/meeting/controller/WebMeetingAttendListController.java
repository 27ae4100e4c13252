/*
 * Serves HTTP endpoints that manage a meeting's attendee list. Query, single-row update and delete
 * go straight to WebMeetingAttendListService. Batch creation goes through a MeetingDetailDTO and
 * the service's batchAdd. An Excel round trip is also offered: one endpoint streams a bundled
 * .xlsx template to the caller. The other reads an uploaded sheet in one transaction, updates the
 * description of attendees that already match, and batch-adds the rest under the given meeting id.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.utils.ExcelUtil;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.meeting.service.WebMeetingAttendListService;
import com.quavirel.web.meeting.vo.WebMeetingAttendListVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 会议参会名单
 */
@RestController
@Api(tags = "会议参会名单 API")
public class WebMeetingAttendListController extends BaseController {

    @Resource
    private WebMeetingAttendListService webMeetingAttendListService;


    /**
     * 分页查询所有数据
     *
     * @param webMeetingAttendList 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingAttendListVO>> findPage(@RequestBody WebMeetingAttendList webMeetingAttendList) {
        // The service builds the page from the posted entity; the entity rows are then mapped to
        // view objects before wrapping, so callers never receive the entity type directly.
        Page<WebMeetingAttendList> page = webMeetingAttendListService.findPage(webMeetingAttendList);
        Page<WebMeetingAttendListVO> pageVOs = BaseVO.conversion(page, WebMeetingAttendListVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询所有数据
     *
     * @param webMeetingAttendList 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingAttendListVO>> findList(@RequestBody WebMeetingAttendList webMeetingAttendList) {
        List<WebMeetingAttendList> list = webMeetingAttendListService.findList(webMeetingAttendList);
        List<WebMeetingAttendListVO> vos = BaseVO.conversion(list, WebMeetingAttendListVO.class);
        return R.ok(vos);
    }


    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingAttendListVO> findById(@PathVariable("id") Integer id) {
        WebMeetingAttendList webMeetingAttendList = webMeetingAttendListService.getById(id);
        WebMeetingAttendListVO vo = BaseVO.conversion(webMeetingAttendList, WebMeetingAttendListVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param detailDTO 实体
     * @return 新增结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody MeetingDetailDTO detailDTO) {
        // CollectionUtils.isEmpty treats a null list the same as an empty one, so both are
        // rejected before batchAdd is reached.
        if (CollectionUtils.isEmpty(detailDTO.getAttendLists())) {
            return R.badParameter();
        }
        // The whole DTO is passed rather than just the list, so batchAdd has both the attendee
        // rows and the meeting they belong to.
        webMeetingAttendListService.batchAdd(detailDTO);
        return R.ok();
    }

    /**
     * 修改数据
     *
     * @param webMeetingAttendList 实体
     * @return 修改结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingAttendList webMeetingAttendList) {
        // EntityDateUtil.supplementUpdate runs on the entity before updateById, so whatever it
        // sets is part of the persisted update.
        EntityDateUtil.supplementUpdate(webMeetingAttendList);
        return R.ok(webMeetingAttendListService.updateById(webMeetingAttendList));
    }

    /**
     * 删除数据
     *
     * @param id 主键
     * @return 删除结果
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Returns whatever boolean removeById reports, wrapped in an ok result, so a missing id
        // still yields a success envelope carrying false.
        return R.ok(webMeetingAttendListService.removeById(id));
    }

    /**
     * 批量删除数据
     *
     * @param ids 主键
     * @return 删除结果
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webMeetingAttendListService.removeByIds(ids));
    }

    /**
     * 下载excel导入模板
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "下载excel导入模板", httpMethod = "GET", notes = "下载excel导入模板")
    public Result downloadMeetingAttendTemplate() {
        // The template is loaded from the classpath under static/template, so it must be packaged
        // with the application for this stream to open.
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/参会名称模板.xlsx");
        response.setContentType("application/zip");
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "参会名称模板.xlsx";
            // The UTF-8 bytes of the Chinese file name are reinterpreted as ISO-8859-1 so the raw
            // bytes pass through the Latin-1 header unchanged.
            response.setHeader("Content-Disposition",
                    "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
            int b = 0;
            // The file is copied in chunks of up to 1,000,000 bytes per read until read returns -1
            // at end of stream.
            byte[] buffer = new byte[1000000];
            while (b != -1) {
                b = inputStream.read(buffer);
                if (b != -1) {
                    out.write(buffer, 0, b);
                }
            }
            inputStream.close();
            out.close();
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the input stream again on every path, including when an
            // IOException interrupted the copy before the close above.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The file body has already been written to the response, so this ok result is returned
        // even after an IOException was caught and only printed.
        return R.ok();
    }

    /**
     * Runs inside one transaction, so every updateById in the row loop and the final batchAdd
     * commit or roll back together.
     */
    @PostMapping
    @Transactional
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Result importMeetingAttendList(@ApiParam(required = true, value = "上传文件") MultipartFile file, @ApiParam("会议id") Integer meetingId) {
        Result result;
        // Both the file and the meeting id are required, because every imported row is stamped
        // with that meeting id.
        if (file == null || meetingId == null) {
            return R.badParameter();
        }
        List<WebMeetingAttendList> list = new ArrayList<>();
        Workbook workbook = null;
        try {
            workbook = ExcelUtil.getWorkbook(file);
            // Only the first sheet is read; any other sheets in the workbook are ignored.
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet == null) {
                result = R.failure("500", "上传文件与下载模板不匹配");
                return result;
            }
            // getLastRowNum is a zero-based index, so a sheet with a header and three data rows
            // returns 3, and the loop below visits rows 1, 2 and 3.
            int rowNum = sheet.getLastRowNum();
            List<WebMeetingAttendList> oldList = new ArrayList<>();
            // Starting at 1 skips row 0, which is treated as the header row of the template.
            for (int i = 1; i <= rowNum; i++) {
                Row currentRow = sheet.getRow(i);
                // Rows that are missing or whose cells are all blank are skipped, so gaps in the
                // sheet do not produce empty attendee records.
                if (null == currentRow || ExcelUtil.isRowEmpty(currentRow)) {
                    continue;
                }
                WebMeetingAttendList info = new WebMeetingAttendList();
                buildAttendList(info, currentRow);
                info.setMeetingId(meetingId);
                // The row's entity, with its name, description and meeting id, is used as the
                // lookup filter. Any match counts as an existing attendee of this meeting.
                oldList = webMeetingAttendListService.findList(info);
                // When matches exist, only the description is copied onto each match and saved.
                // Such rows are never added to the insert list.
                if (CollectionUtils.isNotEmpty(oldList)) {
                    for (WebMeetingAttendList attendList : oldList) {
                        attendList.setDescription(info.getDescription());
                        webMeetingAttendListService.updateById(attendList);
                    }
                } else {
                    // Only rows with no match reach the insert list; they are prepared with
                    // supplementInsert here and saved in one batchAdd after the loop.
                    EntityDateUtil.supplementInsert(info);
                    list.add(info);
                }
            }
            MeetingDetailDTO detailDTO = new MeetingDetailDTO();
            detailDTO.setAttendLists(list);
            detailDTO.setMeetingId(meetingId);
            // Called after the loop with whatever was collected, which is an empty list when every
            // row matched an existing attendee.
            webMeetingAttendListService.batchAdd(detailDTO);
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is caught rather than rethrown, so the transaction is marked
            // rollback-only by hand. This undoes any updates already made for earlier rows.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result = R.failure("500", e.getMessage());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result = R.failure("500", e.getMessage());
            return result;
        } finally {
            // The workbook is closed on every exit path, including the early return for a missing
            // sheet and both failure returns.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException ignored) {
                }
            }
        }
        return R.ok();
    }

    private void buildAttendList(WebMeetingAttendList info, Row row) {
        // Only the first two columns are read: column 0 becomes the name and column 1 the
        // description, matching the template's layout.
        int cellCount = 2;
        for (int currCell = 0; currCell < cellCount; ++currCell) {
            Cell cell = row.getCell(currCell);
            String value = ExcelUtil.getStringCellValue(cell);
            switch (currCell) {
                case 0:
                    info.setName(value);
                    break;
                case 1:
                    info.setDescription(value);
                    break;
                default:
                    break;
            }
        }
    }

}
