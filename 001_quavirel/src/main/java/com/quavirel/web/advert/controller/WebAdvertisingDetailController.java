/*
 * REST endpoints under /web/advertising/detail for advert detail records: toggling online state,
 * paged and filtered listing, lookup by id, insert, update, and single or batch delete. Reads go
 * through WebAdvertisingDetailService and are turned into WebAdvertisingDetailVO with
 * BaseVO.conversion before R.ok wraps them. The paged listing also reads WebAdvertisingTypeService
 * to attach each record's type names. Writes pass the entity through EntityDateUtil before saving:
 * supplementInsert for inserts, and supplementUpdate for updates and the online toggle.
 */
package com.quavirel.web.advert.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.advert.entity.WebAdvertisingType;
import com.quavirel.web.advert.service.WebAdvertisingDetailService;
import com.quavirel.web.advert.service.WebAdvertisingTypeService;
import com.quavirel.web.advert.vo.WebAdvertisingDetailVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 广告详情表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "广告详情表 API")
@RequestMapping("/web/advertising/detail")
public class WebAdvertisingDetailController extends BaseController {

  /**
   * Source and sink of the detail records for every endpoint here.
   */
  @Resource
  private WebAdvertisingDetailService webAdvertisingDetailService;

  /**
   * Used only by findPage, to resolve each record's typeId to its type names.
   */
  @Resource
  private WebAdvertisingTypeService webAdvertisingTypeService;

  /**
   * 是否上线
   *
   * @param id       主键
   * @param isOnline 是否上线 true：上线 false：下线
   * @return Result结果集对象
   */
  @PostMapping("/isOnline/{id}/{isOnline}")
  @ApiOperation(value = "是否上线", httpMethod = "POST")
  public Result<Boolean> isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
    // A new entity carrying only the id and the flag is built instead of loading the row. Under
    // MyBatis-Plus's default of skipping null fields, the update therefore touches just these
    // fields plus whatever supplementUpdate sets.
    WebAdvertisingDetail webAdvertisingDetail = new WebAdvertisingDetail();
    webAdvertisingDetail.setId(id);
    webAdvertisingDetail.setIsOnline(isOnline);
    EntityDateUtil.supplementUpdate(webAdvertisingDetail);
    this.webAdvertisingDetailService.updateById(webAdvertisingDetail);
    return R.ok();
  }

  /**
   * 分页查询所有数据
   *
   * @param webAdvertisingDetail 广告详情对象
   * @return Result结果集对象
   */
  @PostMapping("/findPage")
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<WebAdvertisingDetailVO>> findPage(@RequestBody WebAdvertisingDetail webAdvertisingDetail) {

    // The request body is handed to the service as the query criteria.
    Page<WebAdvertisingDetail> page = this.webAdvertisingDetailService.findPage(webAdvertisingDetail);

    Page<WebAdvertisingDetailVO> vos = BaseVO.conversion(page, WebAdvertisingDetailVO.class);

    // Type names are filled in with one getById per record, so a page of 10 records costs up to 10
    // extra lookups. When the type is not found, typeName and typeNameEn stay unset.
    vos.getRecords().forEach(v -> {
      WebAdvertisingType advertisingType = this.webAdvertisingTypeService.getById(v.getTypeId());
      if (ObjectUtils.isNotEmpty(advertisingType)) {
        v.setTypeName(advertisingType.getName());
        v.setTypeNameEn(advertisingType.getNameEn());
      }
    });

    return R.ok(vos);
  }

  /**
   * 根据类型查询广告
   *
   * @param webAdvertisingDetail 广告详情对象
   * @return Result结果集对象
   */
  @PostMapping("/findList")
  @ApiOperation(value = "根据类型查询广告", httpMethod = "POST")
  public Result<List<WebAdvertisingDetailVO>> findList(@RequestBody WebAdvertisingDetail webAdvertisingDetail) {
    List<WebAdvertisingDetail> list = this.webAdvertisingDetailService.findList(webAdvertisingDetail);
    // Unlike findPage, the list result gets no type names filled in.
    List<WebAdvertisingDetailVO> vos = BaseVO.conversion(list, WebAdvertisingDetailVO.class);
    return R.ok(vos);
  }

  /**
   * 通过主键查询单条数据
   *
   * @param id 主键
   * @return Result结果集对象
   */
  @GetMapping("/findById/{id}")
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<WebAdvertisingDetailVO> findById(@PathVariable("id") Integer id) {
    WebAdvertisingDetail webAdvertisingDetail = this.webAdvertisingDetailService.getById(id);
    WebAdvertisingDetailVO vo = BaseVO.conversion(webAdvertisingDetail, WebAdvertisingDetailVO.class);
    return R.ok(vo);
  }

  /**
   * 新增数据
   *
   * @param webAdvertisingDetail 广告详情对象
   * @return Result结果集对象
   */
  @PostMapping("/insert")
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result<Boolean> insert(@RequestBody @Validated(Insert.class) WebAdvertisingDetail webAdvertisingDetail) {
    // Insert-group validation has already run by this point; this stamps the insert-time fields
    // before save returns its boolean.
    EntityDateUtil.supplementInsert(webAdvertisingDetail);
    return R.ok(webAdvertisingDetailService.save(webAdvertisingDetail));
  }

  /**
   * 修改数据
   *
   * @param webAdvertisingDetail 广告详情对象
   * @return Result结果集对象
   */
  @PutMapping("/update")
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result<Boolean> update(@RequestBody @Validated(Update.class) WebAdvertisingDetail webAdvertisingDetail) {
    // Update-group validation runs first, then supplementUpdate stamps the entity, and updateById
    // writes it using the id in the body.
    EntityDateUtil.supplementUpdate(webAdvertisingDetail);
    return R.ok(webAdvertisingDetailService.updateById(webAdvertisingDetail));
  }

  /**
   * 删除数据
   *
   * @param id 主键ID
   * @return Result结果集对象
   */
  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result<Boolean> delete(@PathVariable("id") Integer id) {
    // This one is served over GET on delete/{id}. The batch form below shares the /delete path but
    // takes DELETE with a JSON list of ids. Both return the service's boolean result.
    return R.ok(webAdvertisingDetailService.removeById(id));
  }

  /**
   * 删除数据
   *
   * @param ids 主键ID
   * @return Result结果集对象
   */
  @DeleteMapping("/delete")
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result<Boolean> delete(@RequestBody List<Integer> ids) {
    // The ids come from the request body, e.g. [3, 7].
    return R.ok(webAdvertisingDetailService.removeByIds(ids));
  }

}
