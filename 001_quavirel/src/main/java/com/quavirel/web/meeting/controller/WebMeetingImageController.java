/*
 * Exposes create, read, update and delete endpoints for meeting images, handing each operation to
 * webMeetingImageService and wrapping the outcome in R. Entities are converted to
 * WebMeetingImageVO through BaseVO.conversion before they are returned. Inserts take a
 * MeetingDetailDTO whose image list is added in one batch, while updates and deletes act on a
 * single entity or a list of ids.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingImage;
import com.quavirel.web.meeting.service.WebMeetingImageService;
import com.quavirel.web.meeting.vo.WebMeetingImageVO;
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

@RestController
@Api(tags = "会议图片 API")
public class WebMeetingImageController extends BaseController {

    /**
     * Every endpoint here persists or loads images only through this service.
     */
    @Resource
    private WebMeetingImageService webMeetingImageService;

    /**
     * The image entity in the body supplies both the filter and the paging values. The service's
     * page is converted to VOs.
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingImageVO>> findPage(@RequestBody WebMeetingImage webMeetingImage) {
        Page<WebMeetingImage> page = webMeetingImageService.findPage(webMeetingImage);
        Page<WebMeetingImageVO> pageVOs = BaseVO.conversion(page, WebMeetingImageVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingImageVO>> findList(@RequestBody WebMeetingImage webMeetingImage) {
        List<WebMeetingImage> list = webMeetingImageService.findList(webMeetingImage);
        List<WebMeetingImageVO> vos = BaseVO.conversion(list, WebMeetingImageVO.class);
        return R.ok(vos);
    }

    /**
     * The result of getById is cast to WebMeetingImage and then converted to a single VO.
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingImageVO> findById(@PathVariable("id") Integer id) {
        WebMeetingImage webMeetingImage = (WebMeetingImage) webMeetingImageService.getById(id);
        WebMeetingImageVO vo = BaseVO.conversion(webMeetingImage, WebMeetingImageVO.class);
        return R.ok(vo);
    }

    /**
     * A null or empty image list gets R.badParameter() without reaching the service, so batchAdd
     * is called only when there is at least one image.
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody MeetingDetailDTO detailDTO) {
        if (CollectionUtils.isEmpty(detailDTO.getImages())) {
            return R.badParameter();
        }
        webMeetingImageService.batchAdd(detailDTO);
        return R.ok();
    }

    /**
     * Validates against the Update group, lets supplementUpdate adjust the entity, and then
     * returns the boolean from updateById.
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(value = {Update.class}) WebMeetingImage webMeetingImage) {
        EntityDateUtil.supplementUpdate(webMeetingImage);
        return R.ok(webMeetingImageService.updateById(webMeetingImage));
    }

    /**
     * Removes one image by path id. The DELETE overload below takes a JSON list of ids, and both
     * report the service's boolean through R.ok.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(webMeetingImageService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(webMeetingImageService.removeByIds(ids));
    }
}
