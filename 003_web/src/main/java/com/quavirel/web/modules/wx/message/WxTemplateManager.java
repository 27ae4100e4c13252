/*
 * Builds and sends WeChat official-account template messages through the WxJava library. Each
 * method fills a WxMpTemplateMessage with recipient, template id, jump target and named data
 * fields. It then sends the message through the service stored under the MP_APPID appid in the
 * injected map. Sending errors are printed and not rethrown.
 */
package com.quavirel.web.modules.wx.message;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.utils.DateUtil;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

import org.springframework.stereotype.Component;

@Component
public class WxTemplateManager {

    /**
     * Spring fills this map with every WxMpService bean keyed by bean name, so the lookups below
     * find a service only if one is registered under the MP_APPID appid string; otherwise get
     * returns null.
     */
    @Resource
    private Map<String, WxMpService> wxMpServiceMap;

    /**
     * 发送买家注册模板消息
     * @param openId
     */
    public void sendVisitRegistMessage(String openId) {

        WxMpTemplateMessage message = new WxMpTemplateMessage();

        //发送对象
        message.setToUser(openId);

        message.setTemplateId("GvxxmAenwUvJwyXgV9sQRpLJ6OVkNLYfEjaVZkFeL3Y");

        //小程序
        WxMpTemplateMessage.MiniProgram miniProgram = new WxMpTemplateMessage.MiniProgram();
        miniProgram.setAppid("YOUR_MINI_PROGRAM_APP_ID");
        miniProgram.setPagePath("/pages/home/index");
        // This message carries two jump targets: a mini program page and the web URL set below.
        message.setMiniProgram(miniProgram);

        //跳转页面
        message.setUrl("https://www.expo-site.example/zh-cn/audience/register/info");

        // Today's date, formatted by DateUtil.toDate, fills the first field.
        String date = DateUtil.toDate(new Date());

        //组装消息参数
        List<WxMpTemplateData> list = new ArrayList<>();
        WxMpTemplateData data1 = new WxMpTemplateData("first", date, "#173177");
        list.add(data1);
        WxMpTemplateData data2 = new WxMpTemplateData("keyword1", WebConstant.YEAR + " ITES深圳工业展", "#173177");
        list.add(data2);
        WxMpTemplateData data3 = new WxMpTemplateData("keyword2", WebConstant.YEAR + "年3月28日-3月31日", "#173177");
        list.add(data3);
        WxMpTemplateData data4 = new WxMpTemplateData("keyword3", "深圳国际会展中心（宝安）地铁20号线 国展南站 直达", "#173177");
        list.add(data4);
        WxMpTemplateData data5 = new WxMpTemplateData("remark", "请持身份证至深圳国际会展中心-南登录大厅，即可快速入场。", "#173177");
        list.add(data5);

        message.setData(list);

        try {
            wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid()).getTemplateMsgService().sendTemplateMsg(message);
        } catch (WxErrorException e) {
            // The exception is only printed, so the method returns normally even when WeChat
            // rejects the message.
            e.printStackTrace();
        }
    }

    /**
     * 兑换码模板消息
     * @param openId
     * @param code
     */
    public String sendExchangeMessage(String openId, String code) {

        WxMpTemplateMessage message = new WxMpTemplateMessage();

        //发送对象
        message.setToUser(openId);

        message.setTemplateId("VWe3Uok-fgUK5UQmqThMCnEYlQVCX0Qn8wyohCjGe4M");

        //跳转页面
        message.setUrl("https://www.expo-site.example/zh-cn/audience/register/1?redeemCode=" + code);

        String date = DateUtil.toDate(new Date());

        //组装消息参数
        List<WxMpTemplateData> list = new ArrayList<>();
        WxMpTemplateData data1 = new WxMpTemplateData("first", "恭喜您成功获得免费入场兑换码：" + code, "#173177");
        list.add(data1);
        WxMpTemplateData data2 = new WxMpTemplateData("keyword1", "转发领取入场码", "#173177");
        list.add(data2);
        WxMpTemplateData data4 = new WxMpTemplateData("keyword2", "ITES深圳工业展", "#173177");
        list.add(data4);
        WxMpTemplateData data5 = new WxMpTemplateData("remark", "点击【查看详情】免费获取入场证件，扫码入场参观！", "#173177");
        list.add(data5);

        message.setData(list);

        try {
            wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid()).getTemplateMsgService().sendTemplateMsg(message);
        } catch (WxErrorException e) {
            e.printStackTrace();
        }finally {
            // Returning from finally hands back the URL whether or not the send succeeded, and
            // discards any exception thrown in the try block.
            return message.getUrl();
        }
    }

}
