/*
 * Runs the news-publishing job through the job executor's HTTP run endpoint and checks which
 * offline news rows it puts online. Three rows are inserted through the DAO with issue times 20
 * seconds ahead, 5 minutes ahead and 1 minute past. After the run only the first is expected
 * online. The finally block deletes all three whether or not the asserts pass.
 */
package com.quavirel.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavirel.AdminApiTestBase;
import com.quavirel.web.media.dao.WebNewsDao;
import com.quavirel.web.media.entity.WebNews;
import com.welterix.common.job.core.executor.JobExecutor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;

/**
 * The news-publishing job, run by name the way the scheduler calls the executor.
 */
class WebNewsHandlerTest extends AdminApiTestBase {

    @Autowired
    private JobExecutor jobExecutor;
    @Autowired
    private WebNewsDao newsDao;

    @Test
    void putsOnlineTheNewsIssuedInTheComingMinute() {
        LocalDateTime now = LocalDateTime.now();
        List<Integer> ids = new ArrayList<>();
        try {
            // Each id is added as its row is inserted, so cleanup also covers rows made before a
            // later insert fails.
            int due = offlineNews(now.plusSeconds(20), ids);
            int later = offlineNews(now.plusMinutes(5), ids);
            int missed = offlineNews(now.minusMinutes(1), ids);

            // The job is triggered by POSTing an empty body to the executor's own port, not to the
            // admin API.
            ResponseEntity<String> answer = rest.postForEntity("http://127.0.0.1:" + jobExecutor.getPort() + "/run/webNewsHandler", "", String.class);
            assertEquals(200, answer.getStatusCodeValue(), answer::toString);

            assertTrue(newsDao.selectById(due).getIsOnline());
            assertFalse(newsDao.selectById(later).getIsOnline());
            // The test expects a row whose issue time has already passed to stay offline, so the
            // job only looks forward from when it runs.
            assertFalse(newsDao.selectById(missed).getIsOnline());
        } finally {
            newsDao.deleteBatchIds(ids);
        }
    }

    private int offlineNews(LocalDateTime issueTime, List<Integer> ids) {
        WebNews news = new WebNews();
        news.setTitle(unique("news"));
        news.setIsOnline(false);
        news.setIssueTime(issueTime);
        newsDao.insert(news);
        // Reading the id right after insert relies on the DAO writing the generated key back into
        // the entity.
        ids.add(news.getId());
        return news.getId();
    }
}
