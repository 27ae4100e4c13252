/*
 * Exposes CRUD endpoints for meeting data records over WebMeetingDataService. The read endpoints
 * fetch entities and convert them to WebMeetingDataVO through BaseVO.conversion before wrapping
 * them in R.ok. Creation takes a MeetingDetailDTO and passes it to the service's batchAdd in one
 * call, once the DTO's list has been checked for content. Updates and deletes work directly on
 * single entities or on id lists.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingData;
import com.quavirel.web.meeting.service.WebMeetingDataService;
import com.quavirel.web.meeting.vo.WebMeetingDataVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议资料 前端控制器
 *
 * </p>
 */
@RestController
@Api(tags = "会议资料 API")
public class WebMeetingDataController extends BaseController {

    /**
     * The single service behind every endpoint in this controller.
     */
    @Resource
    private WebMeetingDataService webMeetingDataService;

    /**
     * 分页查询所有数据
     *
     * @param webMeetingData 会议资料
     * @return 返回 page 对象
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingDataVO>> findPage(@RequestBody WebMeetingData webMeetingData) {
        // The service pages entities, and BaseVO.conversion then maps that page to the VO type so
        // the response carries VOs.
        Page<WebMeetingData> page = webMeetingDataService.findPage(webMeetingData);
        Page<WebMeetingDataVO> pageVOs = BaseVO.conversion(page, WebMeetingDataVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 查询所有数据
     *
     * @param webMeetingData 会议资料
     * @return Result<List < WebMeetingDataVO> > 集合对象
     */
    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingDataVO>> findList(@RequestBody WebMeetingData webMeetingData) {
        // Same query shape as findPage but unpaged, so every matching row is converted and
        // returned at once.
        List<WebMeetingData> list = webMeetingDataService.findList(webMeetingData);
        List<WebMeetingDataVO> vos = BaseVO.conversion(list, WebMeetingDataVO.class);
        return R.ok(vos);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键id
     * @return Result<WebMeetingDataVO> 对象
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingDataVO> findById(@PathVariable("id") Integer id) {
        // The entity goes to BaseVO.conversion exactly as getById returns it, including when no
        // row matches the id.
        WebMeetingData webMeetingData = webMeetingDataService.getById(id);
        WebMeetingDataVO vo = BaseVO.conversion(webMeetingData, WebMeetingDataVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param detailDTO 会议资料实体类
     * @return 返回结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody MeetingDetailDTO detailDTO) {
        // CollectionUtils.isEmpty treats a null list like an empty one, so a request with no datas
        // field or with an empty array gets R.badParameter and nothing is written.
        if (CollectionUtils.isEmpty(detailDTO.getDatas())){
            return R.badParameter();
        }
        // All the rows in the DTO go to the service in one batchAdd call; whatever is set on each
        // row is decided there.
        webMeetingDataService.batchAdd(detailDTO);
        return R.ok();
    }

    /**
     * 修改数据
     *
     * @param webMeetingData 会议资料实体类
     * @return 返回结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingData webMeetingData) {
        // The Update validation group has already been checked through @Validated before this
        // runs. supplementUpdate then fills the entity, and updateById's boolean becomes the
        // payload.
        EntityDateUtil.supplementUpdate(webMeetingData);
        return R.ok(webMeetingDataService.updateById(webMeetingData));
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键id
     * @return 返回结果
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // GET variant that removes one record by id and returns removeById's boolean.
        return R.ok(webMeetingDataService.removeById(id));
    }

    /**
     * 删除数据
     *
     * @param ids id集合
     * @return 返回结果集
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // DELETE variant that takes a JSON array of ids in the body and removes them through
        // removeByIds.
        return R.ok(webMeetingDataService.removeByIds(ids));
    }

}
