/*
 * REST endpoints for advert display records, following the same pattern as the detail controller:
 * online toggle, list, page, lookup by id, insert, update, and single or batch delete. Each read
 * goes through WebAdvertisingDisplayService and BaseVO.conversion into WebAdvertisingDisplayVO,
 * and each write stamps the entity with EntityDateUtil before saving. The mapping annotations come
 * from the welterix handler package rather than Spring's, and most carry no path, so that package
 * decides the routes they produce.
 */
package com.quavirel.web.advert.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.advert.service.WebAdvertisingDisplayService;
import com.quavirel.web.advert.vo.WebAdvertisingDisplayVO;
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

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 广告展示表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "广告展示表 API")
public class WebAdvertisingDisplayController extends BaseController {

  /**
   * The only data access used by the endpoints here.
   */
  @Resource
  private WebAdvertisingDisplayService webAdvertisingDisplayService;

  /**
   * 是否上线
   *
   * @param id       主键
   * @param isOnline 是否上线 true：上线 false：下线
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "是否上线", httpMethod = "POST")
  public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
    // Only the id and the online flag are set on a fresh entity, so the row is not read first, and
    // other columns are left to updateById's handling of null fields.
    WebAdvertisingDisplay webAdvertisingDisplay = new WebAdvertisingDisplay();
    webAdvertisingDisplay.setId(id);
    webAdvertisingDisplay.setIsOnline(isOnline);
    EntityDateUtil.supplementUpdate(webAdvertisingDisplay);
    this.webAdvertisingDisplayService.updateById(webAdvertisingDisplay);
    // The response carries no data; updateById's boolean is not included.
    return R.ok();
  }

  /**
   * 广告展示集合
   *
   * @param webAdvertisingDisplay 广告展示对象
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "广告展示集合", httpMethod = "POST")
  public Result<List<WebAdvertisingDisplayVO>> findList(@ModelAttribute WebAdvertisingDisplay webAdvertisingDisplay) {
    // The filter is bound from request parameters via @ModelAttribute rather than from a JSON
    // body, unlike findPage.
    List<WebAdvertisingDisplay> list = this.webAdvertisingDisplayService.findList(webAdvertisingDisplay);
    List<WebAdvertisingDisplayVO> vos = BaseVO.conversion(list, WebAdvertisingDisplayVO.class);
    return R.ok(vos);
  }

  /**
   * 分页查询所有数据
   *
   * @param webAdvertisingDisplay 广告展示表
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<WebAdvertisingDisplayVO>> findPage(@RequestBody WebAdvertisingDisplay webAdvertisingDisplay) {
    // The JSON body is passed to the service as the query criteria, and the returned page is
    // converted into a page of VOs.
    Page<WebAdvertisingDisplay> page = this.webAdvertisingDisplayService.findPage(webAdvertisingDisplay);
    Page<WebAdvertisingDisplayVO> pageVOs = BaseVO.conversion(page, WebAdvertisingDisplayVO.class);
    return R.ok(pageVOs);
  }

  /**
   * 通过主键查询单条数据
   *
   * @param id 主键
   * @return Result结果集对象
   */
  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<WebAdvertisingDisplayVO> findById(@PathVariable("id") Integer id) {
    WebAdvertisingDisplay webAdvertisingDisplay = this.webAdvertisingDisplayService.getById(id);
    WebAdvertisingDisplayVO vo = BaseVO.conversion(webAdvertisingDisplay, WebAdvertisingDisplayVO.class);
    return R.ok(vo);
  }

  /**
   * 新增数据
   *
   * @param webAdvertisingDisplay 广告展示表
   * @return Result结果集对象
   */
  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(Insert.class) WebAdvertisingDisplay webAdvertisingDisplay) {
    // Runs after Insert-group validation, stamping the insert-time fields before save returns its
    // boolean.
    EntityDateUtil.supplementInsert(webAdvertisingDisplay);
    return R.ok(webAdvertisingDisplayService.save(webAdvertisingDisplay));
  }

  /**
   * 修改数据
   *
   * @param webAdvertisingDisplay 广告展示表
   * @return Result结果集对象
   */
  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(Update.class) WebAdvertisingDisplay webAdvertisingDisplay) {
    // Update-group validation runs first; supplementUpdate then stamps the entity, and updateById
    // writes it by its id.
    EntityDateUtil.supplementUpdate(webAdvertisingDisplay);
    return R.ok(webAdvertisingDisplayService.updateById(webAdvertisingDisplay));
  }

  /**
   * 删除数据
   *
   * @param id 主键ID
   * @return Result结果集对象
   */
  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    // GET on delete/{id} removes one row; the DELETE endpoint below takes a JSON list of ids
    // instead.
    return R.ok(webAdvertisingDisplayService.removeById(id));
  }

  /**
   * 删除数据
   *
   * @param ids 主键ID
   * @return Result结果集对象
   */
  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Integer> ids) {
    // removeByIds receives the list as given, e.g. [2, 5] removes both rows in one call.
    return R.ok(webAdvertisingDisplayService.removeByIds(ids));
  }

}
