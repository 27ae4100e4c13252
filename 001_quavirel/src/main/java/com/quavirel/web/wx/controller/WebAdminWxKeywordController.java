/*
 * Admin REST endpoints for keyword entries and the message records attached to them, with keyword
 * rows handled by one service and message rows by another. Message rows are linked to their
 * keyword through keywordId. Paging converts keyword entities to VOs and then loads each keyword's
 * messages. Insert writes the keyword first, because each message takes the keyword's id. Update
 * writes the keyword and then, if any are given, its messages.
 */
package com.quavirel.web.wx.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.wx.entity.WebAdminWeixinKeyword;
import com.quavirel.web.wx.entity.WebAdminWeixinKeywordExtend;
import com.quavirel.web.wx.entity.WebAdminWeixinKeywordMessage;
import com.quavirel.web.wx.service.WebAdminWxKeywordMessageService;
import com.quavirel.web.wx.service.WebAdminWxKeywordService;
import com.quavirel.web.wx.vo.WebAdminWxKeywordMessageVO;
import com.quavirel.web.wx.vo.WebAdminWxKeywordVO;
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

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 微信关键字 控制器
 */
@RestController
@Api(tags = "微信关键字 API")
public class WebAdminWxKeywordController extends BaseController {

    /**
     * Reads and writes keyword rows: paging, lookup by id, save, update and removal.
     */
    @Resource
    private WebAdminWxKeywordService webAdminWxKeywordService;

    /**
     * Lists the message rows for one keyword id and saves them, one at a time or in a batch.
     */
    @Resource
    private WebAdminWxKeywordMessageService webAdminWxKeywordMessageService;

    /**
     * 是否上线
     *
     * @param id
     * @param isOnline
     * @return
     */
    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Builds a new entity holding only the id and the flag. Under MyBatis-Plus's default of
        // skipping null fields, updateById then changes only these columns and whatever the stamp
        // call below sets.
        WebAdminWeixinKeyword webAdminWeixinKeyword = new WebAdminWeixinKeyword();
        webAdminWeixinKeyword.setId(id);
        webAdminWeixinKeyword.setIsOnline(isOnline);
        // Runs the entity through EntityDateUtil.supplementUpdate before the write, as the other
        // write paths in this class do.
        EntityDateUtil.supplementUpdate(webAdminWeixinKeyword);
        webAdminWxKeywordService.updateById(webAdminWeixinKeyword);
        return R.ok();
    }

    /**
     * 分页查询所有数据
     *
     * @param webAdminWeixinKeyword
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebAdminWxKeywordVO>> findPage(@RequestBody WebAdminWeixinKeyword webAdminWeixinKeyword) {
        // The request body does two jobs: its pageNum and pageSize choose the page, and a
        // LambdaQueryWrapper built from the entity turns the entity's non-null fields into
        // equality conditions.
        Page<WebAdminWeixinKeyword> page = webAdminWxKeywordService.page(
                new Page<>(
                        webAdminWeixinKeyword.getPageNum(),
                        webAdminWeixinKeyword.getPageSize()
                ),
                new LambdaQueryWrapper<>(webAdminWeixinKeyword)
        );
        // Converts the entity page into a page of VOs; the loop below fills in each record's
        // messages.
        Page<WebAdminWxKeywordVO> pageVOs = BaseVO.conversion(page, WebAdminWxKeywordVO.class);

        // Runs one message query per keyword on the page, so a page of 10 keywords makes 10
        // findList calls.
        pageVOs.getRecords().forEach(v -> {
            List<WebAdminWeixinKeywordMessage> list = webAdminWxKeywordMessageService.findList(v.getId());
            List<WebAdminWxKeywordMessageVO> vos = BaseVO.conversion(list, WebAdminWxKeywordMessageVO.class);
            v.setMessageVos(vos);
        });
        return R.ok(pageVOs);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id
     * @return
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebAdminWxKeywordVO> findById(@PathVariable("id") Long id) {
        WebAdminWeixinKeyword webAdminWeixinKeyword = webAdminWxKeywordService.getById(id);
        WebAdminWxKeywordVO vo = BaseVO.conversion(webAdminWeixinKeyword, WebAdminWxKeywordVO.class);
        return R.ok(vo);
    }

    /**
     * 新增数据
     *
     * @param webAdminWeixinKeyword
     * @return
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebAdminWeixinKeywordExtend webAdminWeixinKeyword) {
        // Copies the matching properties from the extended request into a plain keyword entity, so
        // only keyword columns reach the keyword table.
        WebAdminWeixinKeyword keyword = new WebAdminWeixinKeyword();
        BeanUtils.copyProperties(webAdminWeixinKeyword, keyword);
        EntityDateUtil.supplementInsert(keyword);
        // The save must come before the loop, because each message takes keyword.getId(), which is
        // read after the save.
        webAdminWxKeywordService.save(keyword);
        List<WebAdminWeixinKeywordMessage> messageList = webAdminWeixinKeyword.getMessageList();
        // Each message gets insert stamps and the new keyword's id, and is saved one at a time.
        for (WebAdminWeixinKeywordMessage message: messageList) {
            EntityDateUtil.supplementInsert(message);
            message.setKeywordId(keyword.getId());
            webAdminWxKeywordMessageService.save(message);
        }
        return R.ok();
    }

    /**
     * 修改数据
     *
     * @param webAdminWeixinKeyword
     * @return
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebAdminWeixinKeywordExtend webAdminWeixinKeyword) {
        // The extended request object is passed straight to updateById as the keyword entity.
        EntityDateUtil.supplementUpdate(webAdminWeixinKeyword);
        webAdminWxKeywordService.updateById(webAdminWeixinKeyword);
        // Messages are written only when the list is non-empty. saveOrUpdateBatch inserts the rows
        // that have no matching id and updates the rest.
        if (!CollectionUtils.isEmpty(webAdminWeixinKeyword.getMessageList())) {
            webAdminWxKeywordMessageService.saveOrUpdateBatch(webAdminWeixinKeyword.getMessageList());
        }
        return R.ok();
    }

    /**
     * 通过主键删除数据
     *
     * @param id
     * @return
     */
    @GetMapping
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Long id) {
        // Wraps the boolean returned by removeById in the ok result.
        return R.ok(webAdminWxKeywordService.removeById(id));
    }

    /**
     * 批量删除数据
     *
     * @param ids
     * @return
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Long> ids) {
        // Removes every id in the list in one call and returns the service's boolean.
        return R.ok(webAdminWxKeywordService.removeByIds(ids));
    }
}
