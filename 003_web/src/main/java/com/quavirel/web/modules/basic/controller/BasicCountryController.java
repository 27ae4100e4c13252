/*
 * Returns country data in two shapes, both sorted by create time with the newest first. findList
 * gives a flat list converted to BasicCountryVO. findListAll uses all four services to build a
 * country, province, city and district tree, and returns raw entities. The tree is assembled by
 * setting child lists on the entities. Cities and districts are matched to their parent by
 * comparing the child's pid with the parent's id.
 */
package com.quavirel.web.modules.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.BasicArea;
import com.quavirel.web.modules.basic.entity.BasicCity;
import com.quavirel.web.modules.basic.entity.BasicCountry;
import com.quavirel.web.modules.basic.entity.BasicProvince;
import com.quavirel.web.modules.basic.service.BasicAreaService;
import com.quavirel.web.modules.basic.service.BasicCityService;
import com.quavirel.web.modules.basic.service.BasicCountryService;
import com.quavirel.web.modules.basic.service.BasicProvinceService;
import com.quavirel.web.modules.basic.vo.BasicCountryVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 国家基本信息表 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "国家基本信息表 API")
public class BasicCountryController extends BaseController {
    
    @Resource
    private BasicCountryService basicCountryService;
    @Resource
    private BasicProvinceService basicProvinceService;
    @Resource
    private BasicCityService basicCityService;
    @Resource
    private BasicAreaService basicAreaService;
    
    /**
     * 查询所有数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCountryVO>> findList(){
        // The wrapper carries only an ordering and no filter, so every country row is returned.
        LambdaQueryWrapper<BasicCountry> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.orderByDesc(BasicCountry::getCreateTime);
        List<BasicCountry> list = basicCountryService.list(queryWrapper);
        List<BasicCountryVO> vos = BaseVO.conversion(list, BasicCountryVO.class);
        return R.ok(vos);
    }
    
    /**
     * 查询所有数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCountry>> findListAll(){
        LambdaQueryWrapper<BasicCountry> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.orderByDesc(BasicCountry::getCreateTime);
        // At least one country row is required. The next step takes element 0, the newest by
        // createTime, and an empty table makes list.get(0) throw IndexOutOfBoundsException.
        List<BasicCountry> list = basicCountryService.list(queryWrapper);
        // 国家
        BasicCountry basicCountry = list.get(0);
        //省级
        List<BasicProvince> provinces = basicProvinceService.list();
        // All provinces in the table are attached to that single country with no filter by
        // country. Any other countries in the list are returned without provinces.
        basicCountry.setProvinces(provinces);
        for (BasicProvince province : provinces) {
            //省级下的市级
            LambdaQueryWrapper<BasicCity> basicCityLambdaQueryWrapper = new LambdaQueryWrapper<BasicCity>().eq(BasicCity::getPid, province.getId());
            // This runs one query per province, plus one per city in the inner loop. With 30
            // provinces of 10 cities each, the method runs 1 + 1 + 30 + 300 = 332 queries.
            List<BasicCity> citys = basicCityService.list(basicCityLambdaQueryWrapper);
            province.setCitys(citys);
            for (BasicCity city : citys) {
                //市级下的县区
                LambdaQueryWrapper<BasicArea> basicAreaLambdaQueryWrapper = new LambdaQueryWrapper<BasicArea>().eq(BasicArea::getPid, city.getId());
                List<BasicArea> areas = basicAreaService.list(basicAreaLambdaQueryWrapper);
                city.setAreas(areas);
            }
        }
        // Returns the entity list itself rather than VOs, so the child lists set above travel with
        // the returned objects.
        return R.ok(list);
    }
    
}
