/*
 * Checks the request each Sakasho game data call sends by reading back the server's echo,
 * formatted as "METHOD path?query body", through ServerCalls.next. Calls run one at a time, each
 * followed by its read, so answers cannot interleave. GET arguments appear as query pairs in
 * argument order, POST arguments appear as a JSON body in the same order, and arrays appear as
 * JSON arrays. Some tests end with a call the library rejects before sending, which shows as the
 * INVALID error and an unchanged count of requests the server received.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Raid bosses, shared resources and messages, step-up lots, guild BBS and chat. */
@RunWith(RobolectricTestRunner.class)
public class SakashoGameDataTest {
    /**
     * A new ServerCalls per test resets the server status to 200 and reinitializes the library
     * against the server's address.
     */
    private final ServerCalls calls = new ServerCalls();
    private final String[] keys = {"hp"};

    @Test
    public void raidboss() throws Exception {
        SakashoRaidboss.attackRaidbossAndSave(5, 2, 7, new SakashoRaidbossEffectData(3, 4, 60), keys,
                new String[] {"90"}, "tk", true, calls, calls);
        // The effect data object is spread into effect_id, number_of_times and duration_seconds,
        // placed between lottery_id and save_keys.
        assertEquals("POST /v1/attack_raidboss_and_save {\"raidboss_id\":5,\"quantity\":2,\"lottery_id\":7,"
                + "\"effect_id\":3,\"number_of_times\":4,\"duration_seconds\":60,\"save_keys\":[\"hp\"],"
                + "\"save_values\":[\"90\"],\"save_token\":\"tk\",\"force\":true}", calls.next());
        SakashoRaidboss.encounterRaidboss("tk", calls, calls);
        assertEquals("POST /v1/encounter_raidboss {\"save_token\":\"tk\"}", calls.next());
        SakashoRaidboss.getMyRaidbossCounts(calls, calls);
        assertEquals("GET /v1/my_raidboss_counts", calls.next());
        SakashoRaidboss.getMyRaidbosses(calls, calls);
        assertEquals("GET /v1/my_raidbosses", calls.next());
        // A false force flag is still sent, as JSON false.
        SakashoRaidboss.setRaidbossRewardsReceivedAndSave(5, keys, "tk", false, calls, calls);
        assertEquals("POST /v1/set_raidboss_rewards_received_and_save {\"raidboss_id\":5,\"save_keys\":[\"hp\"],"
                + "\"save_token\":\"tk\",\"force\":false}", calls.next());
        SakashoRaidboss.getRaidboss(5, 7, keys, calls, calls);
        // Even on GET, an array argument is written as a JSON array inside the query.
        assertEquals("GET /v1/raidboss?raidboss_id=5&lottery_id=7&save_keys=[\"hp\"]", calls.next());
        SakashoRaidboss.requestRaidbossHelp(5, 1, 7, keys, "tk", 3, 8, calls, calls);
        assertEquals("POST /v1/request_raidboss_help {\"raidboss_id\":5,\"quantity\":1,\"lottery_id\":7,"
                + "\"save_keys\":[\"hp\"],\"save_token\":\"tk\",\"max_save_retry\":3,\"max_salt_length\":8}",
                calls.next());
        SakashoRaidboss.getRaidbosses(new int[] {5, 6}, calls, calls);
        assertEquals("GET /v1/raidbosses?raidboss_ids=[5,6]", calls.next());
        SakashoRaidboss.joinRaidboss(5, calls, calls);
        assertEquals("POST /v1/join_raidboss {\"raidboss_id\":5}", calls.next());

        // The server's received count is taken first so the next check can prove that no request
        // left the library.
        int received = ServerCalls.server.received.size();
        // With null effect data the call fails with INVALID_PARAMETER through OnError.
        SakashoRaidboss.attackRaidbossAndSave(5, 2, 7, null, keys, keys, "tk", true, calls, calls);
        assertEquals(ServerCalls.INVALID, calls.next());
        assertEquals(received, ServerCalls.server.received.size());
    }

    @Test
    public void sharedResourcesAndMessages() throws Exception {
        SakashoSharedResource.createResource(1, "castle", 10, calls, calls);
        assertEquals("POST /v1/create_resource {\"type\":1,\"resource_value\":\"castle\",\"limit\":10}", calls.next());
        SakashoSharedResource.sendMessage(2, "hello", calls, calls);
        assertEquals("POST /v1/send_message {\"type\":2,\"body\":\"hello\"}", calls.next());
        // SearchOrder.DESC is sent as order=2; below, ASC is sent as 1 and SearchOp.FORWARD_MATCH
        // as search_op=1.
        SakashoSharedResource.getMessages(2, 0, 20, SakashoSharedResource.SearchOrder.DESC, calls, calls);
        assertEquals("GET /v1/messages?type=2&start=0&limit=20&order=2", calls.next());
        // The search criteria object is spread into type, resource_value and search_op ahead of
        // the paging pairs.
        SakashoSharedResource.searchResources(new SakashoSharedResourceSearchCriteria(1, "cas",
                SakashoSharedResource.SearchOp.FORWARD_MATCH), 0, 5, SakashoSharedResource.SearchOrder.ASC, calls, calls);
        assertEquals("GET /v1/search_resources?type=1&resource_value=cas&search_op=1&start=0&limit=5&order=1",
                calls.next());
        SakashoSharedResource.getResourcesByIds(new int[] {3}, calls, calls);
        assertEquals("GET /v1/resources_by_ids?resource_ids=[3]", calls.next());
        SakashoSharedResource.getResourcesByPlayerIds(new int[] {8, 9}, calls, calls);
        assertEquals("GET /v1/resources_by_player_ids?player_ids=[8,9]", calls.next());
        SakashoSharedResource.createResourceWithUniqueKey(1, "castle", "k1", 10, calls, calls);
        assertEquals("POST /v1/create_resource_with_unique_key {\"type\":1,\"resource_value\":\"castle\","
                + "\"unique_key\":\"k1\",\"limit\":10}", calls.next());
        SakashoSharedResource.getResourcesByUniqueKeys(1, new String[] {"k1"}, calls, calls);
        assertEquals("GET /v1/resources_by_unique_keys?type=1&unique_keys=[\"k1\"]", calls.next());
        SakashoSharedResource.sendMessageAndSave(2, "hi", keys, "tk", true, calls, calls);
        assertEquals("POST /v1/send_message_and_save {\"type\":2,\"body\":\"hi\",\"save_keys\":[\"hp\"],"
                + "\"save_token\":\"tk\",\"force\":true}", calls.next());

        int received = ServerCalls.server.received.size();
        // A null criteria object is rejected in the same way, with no request sent.
        SakashoSharedResource.searchResources(null, 0, 5, 0, calls, calls);
        assertEquals(ServerCalls.INVALID, calls.next());
        assertEquals(received, ServerCalls.server.received.size());
    }

    @Test
    public void stepUpLots() throws Exception {
        SakashoStepUpLot.getStepUpLotRecords(calls, calls);
        assertEquals("GET /v1/step_up_lot_records", calls.next());
        SakashoStepUpLot.getStepUpLotDetail("lot1", 0, 3, calls, calls);
        assertEquals("GET /v1/step_up_lot_detail?step_up_lot_id=lot1&progress_num_offset=0&progress_num_limit=3",
                calls.next());
        SakashoStepUpLot.purchase("lot1", "{\"receipt\":\"r\"}", calls, calls);
        // The transaction JSON is sent as an escaped string value, not as a nested object.
        assertEquals("POST /v1/purchase_step_up_lot {\"step_up_lot_id\":\"lot1\","
                + "\"transaction_json_str\":\"{\\\"receipt\\\":\\\"r\\\"}\"}", calls.next());
    }

    @Test
    public void guildBbsAndChat() throws Exception {
        SakashoStrawBbs.getGuildThread("knights", "main", "t9", 0, 30, calls, calls);
        assertEquals("GET /v1/guild_thread?guild_name=knights&board_name=main&thread_uid=t9&offset=0&per_page=30",
                calls.next());
        SakashoStrawChat.deleteChatMessage("m1", calls, calls);
        assertEquals("POST /v1/delete_chat_message {\"message\":\"m1\"}", calls.next());
        SakashoStrawChat.getChatMessage("c1", 4, calls, calls);
        assertEquals("GET /v1/chat_message?channel_id=c1&ip=4", calls.next());
        // Booleans such as send_time appear as JSON true or false, and every argument keeps its
        // parameter order.
        SakashoStrawChat.saveChatMessage("hi", 4, "Taro", 11, 2, true, 30, "pw", 3, calls, calls);
        assertEquals("POST /v1/save_chat_message {\"message\":\"hi\",\"ip\":4,\"sender_name\":\"Taro\",\"sender_id\":11,"
                + "\"sender_icon\":2,\"send_time\":true,\"send_timeout\":30,\"password\":\"pw\",\"retry_count\":3}",
                calls.next());
    }
}
