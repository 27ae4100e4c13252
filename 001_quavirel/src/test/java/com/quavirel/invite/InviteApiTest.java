/*
 * Checks the invitation admin endpoints against rows inserted directly through the DAOs rather
 * than through the API. Builders (visitor, basicUser, task, taskLog) insert one row each and
 * record its table and id in made, which removeRows deletes after every test. Random user ids from
 * someId and unique names keep each test's rows apart from existing data, so filters on a name or
 * a task id match only them. body() adds the first-page paging fields to the key/value pairs given
 * for the POST page queries.
 */
package com.quavirel.invite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.invite.integral.dao.InviteBasicUserIntegralDao;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.task.dao.InviteBasicTaskDao;
import com.quavirel.invite.task.dao.InviteBasicTaskLogDao;
import com.quavirel.invite.task.entity.InviteBasicTask;
import com.quavirel.invite.task.entity.InviteBasicTaskLog;
import com.quavirel.invite.user.dao.BasicUserDao;
import com.quavirel.invite.user.entity.BasicUser;
import com.quavirel.invite.visit.dao.VisitRegistInfoDao;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The invitation pages: integral, tasks, task logs and the invitation mini-program's users.
 */
class InviteApiTest extends AdminApiTestBase {

    /**
     * Map.of gives an immutable map, which is why body copies it into a HashMap before adding to
     * it.
     */
    private static final Map<String, Object> FIRST_PAGE = Map.of("pageNum", 1, "pageSize", 10);

    @Autowired
    private BasicUserDao basicUserDao;
    @Autowired
    private VisitRegistInfoDao visitRegistInfoDao;
    @Autowired
    private InviteBasicTaskDao taskDao;
    @Autowired
    private InviteBasicTaskLogDao taskLogDao;
    @Autowired
    private InviteBasicUserIntegralDao integralDao;
    @Autowired
    private JdbcTemplate jdbc;

    /** rows made by a test, as table and id, removed after it */
    private final List<Object[]> made = new ArrayList<>();

    @AfterEach
    void removeRows() {
        made.forEach(row -> jdbc.update("delete from " + row[0] + " where id = ?", row[1]));
    }

    /**
     * pairs alternate key and value, and each key must be a String; an odd count fails at pairs[i
     * + 1]. For example, body("visitName", "x", "minIntegral", 3) gives {pageNum 1, pageSize 10,
     * visitName x, minIntegral 3}. A pair can also override pageNum or pageSize.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>(FIRST_PAGE);
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    private static int someId() {
        // Ids range from 1,000,000 up to Integer.MAX_VALUE - 1, the upper bound being exclusive.
        // They serve as user ids that no row needs to back.
        return ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);
    }

    /**
     * A visitor whose inviteUserId equals another visitor's userId counts as invited by that one.
     * Name and company are unique so that lookups by them hit just this row.
     */
    private VisitRegistInfo visitor(Integer userId, Integer inviteUserId, int numbers, String mobile) {
        VisitRegistInfo info = new VisitRegistInfo();
        info.setUserId(userId);
        info.setInviteUserId(inviteUserId);
        info.setNumbers(numbers);
        info.setName(unique("visitor"));
        info.setMobile(mobile);
        info.setEmail("visitor@example.com");
        info.setCompany(unique("company"));
        visitRegistInfoDao.insert(info);
        // The id is read after insert, relying on the DAO writing the generated key back into the
        // entity.
        made.add(new Object[] {"visit_regist_info", info.getId()});
        return info;
    }

    /**
     * Every basic user gets the same mobile, 13700000000. createTime may be null and is then
     * passed as is.
     */
    private BasicUser basicUser(LocalDateTime createTime) {
        BasicUser basicUser = new BasicUser();
        basicUser.setName(unique("user"));
        basicUser.setMobile("13700000000");
        basicUser.setUnionid(unique("union"));
        basicUser.setInviteOpenId(unique("open"));
        basicUser.setCreateTime(createTime);
        basicUserDao.insert(basicUser);
        made.add(new Object[] {"basic_user", basicUser.getId()});
        return basicUser;
    }

    private InviteBasicTask task() {
        InviteBasicTask task = new InviteBasicTask();
        task.setName(unique("task"));
        taskDao.insert(task);
        made.add(new Object[] {"invite_basic_task", task.getId()});
        return task;
    }

    private void taskLog(InviteBasicTask task, Integer inviteUserId, int type) {
        InviteBasicTaskLog log = new InviteBasicTaskLog();
        log.setTaskId(task.getId());
        log.setInviteUserId(inviteUserId);
        log.setType(type);
        taskLogDao.insert(log);
        made.add(new Object[] {"invite_basic_task_log", log.getId()});
    }

    @Test
    void integralPageCountsTheInvitedVisitorsOfEachInviter() {
        // One inviter and two visitors pointing at the inviter's userId. Filtering by the
        // inviter's name must give one row with total 2, and a minIntegral of 3 must filter that
        // row out.
        VisitRegistInfo inviter = visitor(someId(), null, 23, "13800000001");
        visitor(someId(), inviter.getUserId(), 23, "13800000002");
        visitor(someId(), inviter.getUserId(), 23, "13800000003");

        JsonNode list = ok(post("/invite/basic/user/integral/findPage", body("visitName", inviter.getName()))).path("list");
        assertEquals(1, list.size(), list::toString);
        assertEquals(inviter.getUserId().intValue(), list.get(0).path("userId").asInt());
        assertEquals(2, list.get(0).path("total").asInt());
        assertEquals(0, ok(post("/invite/basic/user/integral/findPage",
                body("visitName", inviter.getName(), "minIntegral", 3))).path("list").size());
    }

    @Test
    void inviteRecordListsTheVisitorsAUserInvited() {
        int userId = someId();
        VisitRegistInfo invited = visitor(someId(), userId, 26, "13800000004");

        // The lookup is by the inviting userId alone, which has no visitor row of its own here. It
        // returns the invited visitor's name and company.
        JsonNode records = ok(get("/invite/basic/user/integral/findInviteRecord?userId=" + userId));
        assertEquals(1, records.size());
        assertEquals(invited.getName(), records.get(0).path("name").asText());
        assertEquals(invited.getCompany(), records.get(0).path("company").asText());
    }

    @Test
    void taskPage() {
        InviteBasicTask task = task();
        JsonNode records = ok(post("/invite/basic/task/findPage", body("name", task.getName()))).path("records");
        assertEquals(1, records.size());
        assertEquals(task.getId().intValue(), records.get(0).path("id").asInt());
    }

    @Test
    void taskLogPageNamesTheTaskAndTheInviter() {
        InviteBasicTask task = task();
        VisitRegistInfo inviter = visitor(someId(), null, 26, "13800000005");
        BasicUser user = basicUser(null);
        // Both logs share a task. Type 1 points at a visitor's userId and type 6 at a basic_user
        // id, so the page must take inviteUserName from the visitor for type 1 and from the basic
        // user for type 6. Keying by type makes the check independent of row order.
        taskLog(task, inviter.getUserId(), 1);
        taskLog(task, user.getId(), 6);

        JsonNode records = ok(post("/invite/basic/task/log/findPage", body("taskId", task.getId()))).path("records");
        Map<Integer, String> inviterByType = new HashMap<>();
        records.forEach(log -> {
            assertEquals(task.getName(), log.path("taskName").asText());
            inviterByType.put(log.path("type").asInt(), log.path("inviteUserName").asText());
        });
        assertEquals(Map.of(1, inviter.getName(), 6, user.getName()), inviterByType);
    }

    @Test
    void invitedListShowsThePreRegisteredInvitersMasked() {
        InviteBasicTask task = task();
        VisitRegistInfo inviter = visitor(someId(), null, 26, "13812345678");
        taskLog(task, inviter.getUserId(), 1);
        taskLog(task, basicUser(null).getId(), 6);

        JsonNode records = ok(post("/invite/basic/task/log/findInvitedList", body("taskId", task.getId()))).path("records");
        assertEquals(1, records.size());
        assertEquals(inviter.getName(), records.get(0).path("name").asText());
        assertEquals("138****5678", records.get(0).path("mobile").asText());
        assertEquals("v****@example.com", records.get(0).path("email").asText());
    }

    @Test
    void userPageShowsRegistrationIntegralAndMaskedMobile() {
        BasicUser user = basicUser(null);
        // The visitor row's userId is the basic user's id, which ties the registration to that
        // user. The expected 139****5678 comes from the visitor's 13912345678, not from the user's
        // 13700000000.
        VisitRegistInfo info = visitor(user.getId(), null, 26, "13912345678");
        InviteBasicUserIntegral integral = new InviteBasicUserIntegral();
        integral.setUserId(user.getId());
        integral.setIntegral(30);
        integralDao.insert(integral);
        made.add(new Object[] {"invite_basic_user_integral", integral.getId()});

        JsonNode records = ok(post("/basic/user/findPage", body("visitName", info.getName()))).path("records");
        assertEquals(1, records.size(), records::toString);
        JsonNode record = records.get(0);
        assertEquals(info.getName(), record.path("name").asText());
        assertEquals(info.getCompany(), record.path("company").asText());
        assertEquals("139****5678", record.path("mobile").asText());
        assertEquals(30, record.path("integral").asInt());
        // A name with "-none" appended matches nothing, so the name filter is not ignored.
        assertEquals(0, ok(post("/basic/user/findPage", body("visitName", info.getName() + "-none"))).path("records").size());
        // The DAO query is called directly with the same name and 30, and must count the same
        // single row.
        assertEquals(1, basicUserDao.getListByParams(new Page<>(1, 10), null, 30, info.getName()).getTotal());
        assertEquals(user.getName(), ok(get("/basic/user/findById/" + user.getId())).path("name").asText());
    }

    @Test
    void usersWithUnionidAndMobileGiveOnlyThoseTwo() {
        // The create time in 2099 is set so that the createTime filter picks out only this row.
        // The answer is read from post directly, not through ok. Each element carries unionid and
        // mobile filled, with name null.
        BasicUser user = basicUser(LocalDateTime.of(2099, 1, 1, 0, 0));
        JsonNode users = post("/basic/user/findExistsUnionidAndMobile", body("createTime", "2099-01-01T00:00:00"));
        assertEquals(1, users.size(), users::toString);
        assertEquals(user.getUnionid(), users.get(0).path("unionid").asText());
        assertEquals(user.getMobile(), users.get(0).path("mobile").asText());
        assertTrue(users.get(0).path("name").isNull());
    }
}
