package com.quavirel.exhibitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.exhibitor.advert.entity.Advert;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;
import com.quavirel.exhibitor.advert.entity.AdvertImg;
import com.quavirel.exhibitor.advert.mapper.AdvertImgMapper;
import com.quavirel.exhibitor.advert.service.AdvertCategoryService;
import com.quavirel.exhibitor.advert.service.AdvertService;
import com.quavirel.exhibitor.home.entity.HomeBanner;
import com.quavirel.exhibitor.home.entity.ShortCut;
import com.quavirel.exhibitor.home.service.ExhibitorShortCutService;
import com.quavirel.exhibitor.home.service.HomeBannerService;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.entity.NewsTag;
import com.quavirel.exhibitor.news.service.NewsService;
import com.quavirel.exhibitor.news.service.NewsTagService;
import com.quavirel.exhibitor.other.entity.MediaAssociation;
import com.quavirel.exhibitor.other.service.MediaAssociationService;
import com.quavirel.exhibitor.source.entity.SourceTrack;
import com.quavirel.exhibitor.source.service.SourceTrackService;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The investment site content under /investment/** and the source-tracking page.
 */
class InvestmentControllersTest extends AdminApiTestBase {

    @Autowired
    private AdvertService advertService;
    @Autowired
    private AdvertCategoryService advertCategoryService;
    @Autowired
    private AdvertImgMapper advertImgMapper;
    @Autowired
    private HomeBannerService homeBannerService;
    @Autowired
    private ExhibitorShortCutService shortCutService;
    @Autowired
    private NewsService newsService;
    @Autowired
    private NewsTagService newsTagService;
    @Autowired
    private MediaAssociationService mediaAssociationService;
    @Autowired
    private SourceTrackService sourceTrackService;

    @Test
    void advertsWithImagesStatusAndToppingFirst() {
        String name = unique("category");
        // The category id is read back by its unique name; the adverts below and the page filter
        // both need it.
        assertTrue(ok(post("/investment/advert/category/save", Map.of("name", name, "sort", 1))).asBoolean());
        int category = advertCategoryService.lambdaQuery().eq(AdvertCategory::getName, name).one().getId();
        String first = unique("advert");
        String second = unique("advert");
        // Whatever happens, the finally block removes each advert still in the category one by one
        // through batchRemove, then the category itself.
        try {
            ok(post("/investment/advert/save", Map.of("categoryId", category, "title", first, "status", 0, "topping", 0,
                    "imgUrlList", List.of("/a.jpg", "/b.jpg"))));
            ok(post("/investment/advert/save", Map.of("categoryId", category, "title", second, "status", 1, "topping", 0)));
            int id = advertService.lambdaQuery().eq(Advert::getTitle, first).one().getId();
            String page = "/investment/advert/page?pageNum=1&pageSize=10&categoryId=" + category;
            // newest first until one is topped
            assertEquals(second, ok(get(page)).path("records").get(0).path("title").asText());
            // Topping the first advert lifts it above the newer one; the page also fills
            // categoryName from the category.
            ok(get("/investment/advert/updateTopping?id=" + id + "&topping=1"));
            JsonNode records = ok(get(page)).path("records");
            assertEquals(first, records.get(0).path("title").asText());
            assertEquals(name, records.get(0).path("categoryName").asText());
            // status filters the page and the list
            assertEquals(1, ok(get(page + "&status=1")).path("total").asInt());
            ok(get("/investment/advert/updateStatus?id=" + id + "&status=1"));
            assertEquals(2, ok(get("/investment/advert/list?status=1&categoryId=" + category)).size());

            assertEquals("[\"/a.jpg\",\"/b.jpg\"]", ok(get("/investment/advert/detail?id=" + id)).path("imgUrlList").toString());
            // Update replaces the whole image list, so [/a.jpg, /b.jpg] becomes [/c.jpg]. Topping
            // stays 1 even though the update body leaves it out.
            assertTrue(ok(post("/investment/advert/update", Map.of("id", id, "title", first, "imgUrlList", List.of("/c.jpg")))).asBoolean());
            JsonNode detail = ok(get("/investment/advert/detail?id=" + id));
            assertEquals("[\"/c.jpg\"]", detail.path("imgUrlList").toString());
            assertEquals(1, detail.path("topping").asInt());
            assertTrue(ok(post("/investment/advert/removeById?id=" + id, null)).asBoolean());
            // After removeById, the advert's image rows are deleted through the mapper.
            advertImgMapper.delete(Wrappers.<AdvertImg>lambdaQuery().eq(AdvertImg::getAdvertId, id));
        } finally {
            advertService.lambdaQuery().eq(Advert::getCategoryId, category).list()
                    .forEach(a -> ok(post("/investment/advert/batchRemove", List.of(a.getId()))));
            assertTrue(ok(post("/investment/advert/category/removeById?id=" + category, null)).asBoolean());
        }
    }

    @Test
    void advertCategoriesAndBannersCrud() {
        String name = unique("category");
        ok(post("/investment/advert/category/save", Map.of("name", name)));
        int category = advertCategoryService.lambdaQuery().eq(AdvertCategory::getName, name).one().getId();
        ok(post("/investment/advert/category/update", Map.of("id", category, "sort", 7)));
        assertTrue(ok(get("/investment/advert/category/list")).findValues("name").stream().anyMatch(n -> n.asText().equals(name)));
        // batchRemove of the new category answers true.
        assertTrue(ok(post("/investment/advert/category/batchRemove", List.of(category))).asBoolean());

        // A random type between 100000 and Integer.MAX_VALUE minus one sets this banner apart from
        // the others, so listing by type should give exactly one.
        int type = ThreadLocalRandom.current().nextInt(100_000, Integer.MAX_VALUE);
        ok(post("/investment/advert/banner/save", Map.of("type", type, "imgUrl", "/x.jpg")));
        JsonNode banners = ok(get("/investment/advert/banner/list?type=" + type));
        assertEquals(1, banners.size());
        int banner = banners.get(0).path("id").asInt();
        ok(post("/investment/advert/banner/update", Map.of("id", banner, "linkUrl", "/go")));
        assertEquals("/go", ok(get("/investment/advert/banner/page?pageNum=1&pageSize=10&type=" + type)).path("records").get(0).path("linkUrl").asText());
        assertTrue(ok(post("/investment/advert/banner/removeById?id=" + banner, null)).asBoolean());
        // removeById already deleted the banner, so batchRemove of the same id answers false.
        assertFalse(ok(post("/investment/advert/banner/batchRemove", List.of(banner))).asBoolean());
    }

    @Test
    void homeBannersAndShortcuts() {
        // A unique image url lets the banner be found by it afterwards.
        String img = unique("/banner") + ".jpg";
        assertTrue(ok(post("/investment/home/banner/save", Map.of("imgUrl", img, "status", 0))).asBoolean());
        int banner = homeBannerService.lambdaQuery().eq(HomeBanner::getImgUrl, img).one().getId();
        ok(get("/investment/home/banner/updateStatus?id=" + banner + "&status=1"));
        ok(post("/investment/home/banner/update", Map.of("id", banner, "sort", 3)));
        HomeBanner saved = homeBannerService.getById(banner);
        // The stored row shows both changes, though status and sort went through separate
        // endpoints.
        assertEquals(1, saved.getStatus());
        assertEquals(3, saved.getSort());
        assertTrue(ok(get("/investment/home/banner/page?pageNum=1&pageSize=10")).path("total").asInt() > 0);
        assertTrue(ok(post("/investment/home/banner/batchRemove", List.of(banner))).asBoolean());
        // After batchRemove, removeById of the same id answers false.
        assertFalse(ok(post("/investment/home/banner/removeById?id=" + banner, null)).asBoolean());

        String name = unique("shortcut");
        ok(post("/investment/home/shortCut/save", Map.of("name", name, "path", "/pages/a", "sort", 2, "status", 1)));
        int shortCut = shortCutService.lambdaQuery().eq(ShortCut::getName, name).one().getId();
        ok(get("/investment/home/shortCut/updateStatus?id=" + shortCut + "&status=0"));
        ok(post("/investment/home/shortCut/update", Map.of("id", shortCut, "icon", "/i.png")));
        // Walks the whole shortcut list and keeps the entry with the new id; mine stays null if it
        // is absent.
        JsonNode mine = null;
        for (JsonNode s : ok(get("/investment/home/shortCut/list"))) {
            mine = s.path("id").asInt() == shortCut ? s : mine;
        }
        assertEquals(0, mine.path("status").asInt());
        assertEquals("/i.png", mine.path("icon").asText());
        // The shortcut removeById is called with GET, unlike the banner's POST.
        assertTrue(ok(get("/investment/home/shortCut/removeById?id=" + shortCut)).asBoolean());
    }

    @Test
    void newsWithTagsStatusAndToppingFirst() {
        String tagName = unique("tag");
        assertTrue(ok(post("/investment/news/tag/save", Map.of("name", tagName, "sort", 1))).asBoolean());
        int tag = newsTagService.lambdaQuery().eq(NewsTag::getName, tagName).one().getId();
        String first = unique("news");
        String second = unique("news");
        try {
            ok(post("/investment/news/save", Map.of("tagId", tag, "title", first, "type", 1, "status", 0, "topping", 0)));
            ok(post("/investment/news/save", Map.of("tagId", tag, "title", second, "type", 1, "status", 0, "topping", 0)));
            int id = newsService.lambdaQuery().eq(News::getTitle, first).one().getId();
            String page = "/investment/news/page?pageNum=1&pageSize=10&tagId=" + tag;
            // Both news items have topping 0, so the newer one, second, comes first.
            assertEquals(second, ok(get(page)).path("records").get(0).path("title").asText());
            ok(get("/investment/news/updateTopping?id=" + id + "&topping=1"));
            ok(get("/investment/news/updateStatus?id=" + id + "&status=1"));
            // After topping and status 1, the first item leads, with its tag name filled in.
            JsonNode top = ok(get(page)).path("records").get(0);
            assertEquals(first, top.path("title").asText());
            assertEquals(tagName, top.path("tagName").asText());
            assertEquals(1, top.path("status").asInt());
            // The title filter matches only the second item, giving a total of 1.
            assertEquals(1, ok(get(page + "&title=" + second)).path("total").asInt());

            ok(post("/investment/news/update", Map.of("id", id, "videoUrl", "/v.mp4")));
            assertEquals("/v.mp4", ok(get("/investment/news/detail?id=" + id)).path("videoUrl").asText());
            // remove is a GET; detail then answers null for the id.
            ok(get("/investment/news/remove?id=" + id));
            assertTrue(ok(get("/investment/news/detail?id=" + id)).isNull());
        } finally {
            // Any news still under the tag is removed before the tag itself. That is the second
            // item, or both if the test stopped early.
            List<Integer> ids = newsService.lambdaQuery().eq(News::getTagId, tag).list().stream().map(News::getId).toList();
            if (!ids.isEmpty()) {
                assertTrue(ok(post("/investment/news/batchRemove", ids)).asBoolean());
            }
            ok(post("/investment/news/tag/update", Map.of("id", tag, "sort", 2)));
            // With pageSize=1 the tag page reports a size of 1.
            assertEquals(1, ok(get("/investment/news/tag/page?pageNum=1&pageSize=1")).path("size").asInt());
            assertTrue(ok(get("/investment/news/tag/list")).findValues("name").stream().anyMatch(n -> n.asText().equals(tagName)));
            assertTrue(ok(post("/investment/news/tag/batchRemove", List.of(tag))).asBoolean());
        }
    }

    @Test
    void mediaAndAssociationsListOnlyNormalOnes() {
        // The random type keeps these two associations apart from any other rows.
        int type = ThreadLocalRandom.current().nextInt(100_000, Integer.MAX_VALUE);
        ok(post("/investment/media/association/save", Map.of("type", type, "name", "b", "sort", 2, "status", 1)));
        ok(post("/investment/media/association/save", Map.of("type", type, "name", "a", "sort", 1, "status", 0)));
        // The page counts both rows whatever their status. The list returns only rows with status
        // 1, so only "b".
        assertEquals(2, ok(get("/investment/media/association/page?pageNum=1&pageSize=10&type=" + type)).path("total").asInt());
        JsonNode list = ok(get("/investment/media/association/list?type=" + type));
        assertEquals(1, list.size());
        assertEquals("b", list.get(0).path("name").asText());
        int hidden = mediaAssociationService.lambdaQuery().eq(MediaAssociation::getType, type).eq(MediaAssociation::getName, "a").one().getId();
        ok(post("/investment/media/association/update", Map.of("id", hidden, "status", 1)));
        // Once both have status 1, the list orders them by sort, so "a" (sort 1) comes before "b"
        // (sort 2).
        assertEquals("a", ok(get("/investment/media/association/list?type=" + type)).get(0).path("name").asText());
        assertTrue(ok(post("/investment/media/association/removeById?id=" + hidden, null)).asBoolean());
        // Removes what is left of this type, which here is only "b".
        assertTrue(ok(post("/investment/media/association/batchRemove",
                mediaAssociationService.lambdaQuery().eq(MediaAssociation::getType, type).list().stream().map(MediaAssociation::getId).toList())).asBoolean());
    }

    @Test
    void sourceTracksPageWithoutTokenNewestFirst() {
        String key = unique("source");
        SourceTrack old = new SourceTrack();
        old.setSourceKey(key + "-a");
        old.setPath("/pages/home");
        // The old row is dated one day back, and recent leaves createTime unset; the page must
        // still list the -b row first.
        old.setCreateTime(LocalDateTime.now().minusDays(1));
        SourceTrack recent = new SourceTrack();
        recent.setSourceKey(key + "-b");
        recent.setPath("/pages/news");
        // saveBatch fills both ids that the cleanup uses.
        sourceTrackService.saveBatch(List.of(old, recent));
        try {
            // The source-track list is called without any token.
            token = null;
            JsonNode page = ok(get("/source/track/list?pageNum=1&pageSize=10&sourceKey=" + key));
            assertEquals(2, page.path("total").asInt());
            assertEquals(key + "-b", page.path("records").get(0).path("sourceKey").asText());
            // sourceKey=key matches both key-a and key-b, so the key filter matches on part of the
            // key. Adding path narrows the result to the old row.
            assertEquals(1, ok(get("/source/track/list?pageNum=1&pageSize=10&path=/pages/home&sourceKey=" + key)).path("total").asInt());
        } finally {
            sourceTrackService.removeByIds(List.of(old.getId(), recent.getId()));
        }
    }
}
