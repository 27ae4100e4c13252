/*
 * Drives the city and province admin routes end to end as the base class's logged-in admin. Each
 * test creates a uniquely named record, finds its id through a paged search on that name, reads it
 * back, renames it, deletes it and then expects a lookup by id to return null data.
 */
package com.quavirel.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Cities and provinces.
 */
class BasicControllersTest extends AdminApiTestBase {

    @Test
    void citiesCrud() {
        String city = unique("city");
        assertTrue(ok(post("/basic/city/insert", Map.of("city", city))).asBoolean());
        // The unique name makes the first record of the filtered page the one just inserted; an
        // empty page makes get(0) return null and the chained call throw.
        int id = ok(post("/basic/city/findPage", Map.of("city", city, "pageNum", 1, "pageSize", 10)))
                .path("records").get(0).path("id").asInt();
        JsonNode found = ok(get("/basic/city/findById/" + id));
        assertEquals(city, found.path("city").asText());
        // The expected creator text is the display name of the user made in the base class, so the
        // route must resolve the creator of the record.
        assertEquals(user.getName(), found.path("createByText").asText());

        ok(put("/basic/city/update", Map.of("id", id, "city", city + "-x")));
        assertEquals(city + "-x", ok(get("/basic/city/findById/" + id)).path("city").asText());
        // City delete takes a JSON list of ids in a DELETE body, while province delete below is a
        // GET with the id in the path.
        assertTrue(ok(delete("/basic/city/delete", List.of(id))).asBoolean());
        // isNull holds only for an explicit JSON null in data, not for a missing data field.
        assertTrue(ok(get("/basic/city/findById/" + id)).isNull());
    }

    @Test
    void provincesCrud() {
        String province = unique("province");
        assertTrue(ok(post("/basic/province/insert", Map.of("province", province))).asBoolean());
        int id = ok(post("/basic/province/findPage", Map.of("province", province, "pageNum", 1, "pageSize", 10)))
                .path("records").get(0).path("id").asInt();
        assertEquals(province, ok(get("/basic/province/findById/" + id)).path("province").asText());

        ok(put("/basic/province/update", Map.of("id", id, "province", province + "-x")));
        assertEquals(province + "-x", ok(get("/basic/province/findById/" + id)).path("province").asText());
        // Deletes the record by id through a GET request, unlike cities.
        assertTrue(ok(get("/basic/province/delete/" + id)).asBoolean());
        assertTrue(ok(get("/basic/province/findById/" + id)).isNull());
    }
}
