/*
 * Part of the backend stand-in (BackendServer): what the app's backend does on the IM service
 * through its REST interface, done here on the IM SDK stand-in that shares the process
 * (IMServerAdmin). It loads the data folder's im.json (users, groups with their members and roles,
 * messages), adds the caller to the groups he joins through api/im/addGroupMember and revokes the
 * group messages that an owner or admin recalls through api/im/groupMsgRecall or
 * api/im/deleteGroupMsgBySender, sets the member roles that api/im/modifyGroupMemberRole changes,
 * and lists a group's members for api/im/groupMembers.
 */
package com.landatec.aidu.backend;

import com.tencent.imsdk.v2.IMServerAdmin;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImService {

    private ImService() {
    }

    /** The value of the last form field of that name (fields as "name=value"), or null. */
    private static String field(List<String> fields, String name) {
        String value = null;
        for (String field : fields) {
            value = field.startsWith(name + "=") ? field.substring(name.length() + 1) : value;
        }
        return value;
    }

    private static JSONObject read(File file) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** Loads im.json, where "{backend}" (in the pictures' addresses) stands for the stand-in's address. */
    static void load(File im, String backend) throws IOException {
        try {
            IMServerAdmin.load(new JSONObject(new String(Files.readAllBytes(im.toPath()), "UTF-8").replace("{backend}", backend)));
        } catch (JSONException e) {
            throw new IOException(im + ": " + e.getMessage(), e);
        }
    }

    /**
     * A join answered with code 200 adds the caller, the IM account that api/im/register (the file
     * register) answers with, to each group of the GroupIds[] fields, as a plain member.
     */
    static void join(byte[] reply, File register, List<String> fields, StringBuilder log) throws IOException {
        try {
            if (new JSONObject(new String(reply, "UTF-8")).optInt("code") != 200 || register == null) {
                return;
            }
            String user = read(register).getJSONObject("data").getString("userid");
            for (String field : fields) {
                if (field.startsWith("GroupIds[]=")) {
                    String group = field.substring("GroupIds[]=".length());
                    boolean added = IMServerAdmin.addGroupMember(group, user,
                            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    log.append("\n  IM: ").append(user).append(added ? " is a member of " : " not added, no group ")
                            .append(group);
                }
            }
        } catch (JSONException e) {
            log.append("\n  IM: no join, ").append(e.getMessage());
        }
    }

    /**
     * A recall answered with code 200 revokes, in the group GroupId, the messages of MsgSeqList
     * (api/im/groupMsgRecall, a JSON body) or all of Sender_Account's (api/im/deleteGroupMsgBySender,
     * form fields).
     */
    static void recall(byte[] reply, byte[] body, List<String> fields, StringBuilder log) throws IOException {
        try {
            if (new JSONObject(new String(reply, "UTF-8")).optInt("code") != 200) {
                return;
            }
            int revoked = 0;
            if (fields.isEmpty()) {
                JSONObject recall = new JSONObject(new String(body, "UTF-8"));
                JSONArray seqs = recall.getJSONArray("MsgSeqList");
                for (int i = 0; i < seqs.length(); i++) {
                    revoked += IMServerAdmin.revokeGroupMessages(recall.getString("GroupId"),
                            seqs.getJSONObject(i).getLong("MsgSeq"), null);
                }
            } else {
                String sender = field(fields, "Sender_Account");
                revoked = sender == null ? 0 : IMServerAdmin.revokeGroupMessages(field(fields, "GroupId"), 0, sender);
            }
            log.append("\n  IM: ").append(revoked).append(" message(s) revoked");
        } catch (JSONException e) {
            log.append("\n  IM: no recall, ").append(e.getMessage());
        }
    }

    /**
     * A role change answered with code 200 (api/im/modifyGroupMemberRole) gives the member
     * Member_Account of the group GroupId the Role: Admin, or else Member.
     */
    static void role(byte[] reply, List<String> fields, StringBuilder log) throws IOException {
        try {
            if (new JSONObject(new String(reply, "UTF-8")).optInt("code") != 200) {
                return;
            }
            String member = field(fields, "Member_Account");
            boolean set = IMServerAdmin.setGroupMemberRole(field(fields, "GroupId"), member,
                    "Admin".equals(field(fields, "Role")) ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                            : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            log.append("\n  IM: ").append(member).append(set ? " is now " + field(fields, "Role") : " no member, no role set");
        } catch (JSONException e) {
            log.append("\n  IM: no role change, ").append(e.getMessage());
        }
    }

    /**
     * The member list of api/im/groupMembers for the group GroupId: its members in the IM stand-in,
     * with the role, name card and nickname there; the rest of a member's row (appRole, faceUrl,
     * user) is the answer file's row of the same member_Account, if it has one.
     */
    static byte[] members(byte[] reply, List<String> fields, StringBuilder log) throws IOException {
        try {
            JSONObject answer = new JSONObject(new String(reply, "UTF-8"));
            String group = field(fields, "GroupId");
            JSONArray members = group == null ? null : IMServerAdmin.groupMembers(group);
            JSONObject page = answer.optJSONObject("data");
            if (answer.optInt("code") != 200 || page == null || members == null) {
                return reply;
            }
            JSONArray rows = page.getJSONArray("data");
            Map<String, JSONObject> given = new HashMap<>();
            for (int i = 0; i < rows.length(); i++) {
                given.put(rows.getJSONObject(i).getString("member_Account"), rows.getJSONObject(i));
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                String id = member.getString("userID");
                JSONObject row = given.containsKey(id) ? given.get(id) : new JSONObject().put("appRole", 0)
                        .put("faceUrl", "").put("shutUpUntil", 0).put("user", new JSONObject().put("info", ""));
                int role = member.getInt("role");
                list.put(row.put("member_Account", id).put("nameCard", member.getString("nameCard"))
                        .put("name", member.optString("nickName", id))
                        .put("role", role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER ? "Owner"
                                : role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? "Admin" : "Member"));
            }
            page.put("data", list);
            log.append("\n  IM: the ").append(list.length()).append(" members of ").append(group);
            return answer.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            log.append("\n  IM: no member list, ").append(e.getMessage());
            return reply;
        }
    }
}
