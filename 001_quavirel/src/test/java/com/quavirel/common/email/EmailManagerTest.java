package com.quavirel.common.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.verify;

import com.melritra.publicservice.pojo.ldcx.EmailDTO;
import com.melritra.publicservice.provider.LDCXEmailServiceExportImpl;
import com.quavirel.common.email.manager.EmailManager;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;

/**
 * EmailManager's @Reference reaches the mail provider exported in this JVM through Dubbo (the
 * program's dubbo settings: no registry, injvm), with the confirmation mail it builds.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class EmailManagerTest {

    @Autowired
    private EmailManager emailManager;

    /** the provider's bean, which Dubbo exports */
    @MockBean
    private LDCXEmailServiceExportImpl provider;

    @Test
    void confirmationMailReachesTheInJvmProvider() {
        VisitRegistInfo info = new VisitRegistInfo();
        info.setName("张三");
        info.setCardNo("200000001");
        info.setEmail("visitor@127.0.0.1");

        emailManager.sendVisitRegistEmail(info);

        ArgumentCaptor<EmailDTO> mail = ArgumentCaptor.forClass(EmailDTO.class);
        verify(provider).sendNotifyEmail(mail.capture());
        assertEquals(List.of("visitor@127.0.0.1"), mail.getValue().getContackList());
        assertEquals("张三", mail.getValue().getReplaces().get("{$preRegist_name}"));
        assertEquals("200000001", mail.getValue().getReplaces().get("{$preRegist_cardNo}"));
    }
}
