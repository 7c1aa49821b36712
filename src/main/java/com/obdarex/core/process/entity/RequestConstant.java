/*
 * Holds the String keys that name request values, all as public static final literals. They are
 * constant variables, so the compiler copies their values into every class that uses them:
 * changing a value takes effect only in classes that are recompiled. Lookups match the exact
 * string, case included, so the value, not the constant name, is what must agree between writer
 * and reader.
 */
package com.obdarex.core.process.entity;

public class RequestConstant {
    /**
     * Plural key_mobiles is separate from KEY_MOBILE below, and the two never address the same
     * entry.
     */
    public static final String KEY_MOBILES = "key_mobiles";
    public static final String KEY_TOUID = "key_touid";
    public static final String KEY_CONFIRM = "key_confirm";
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_TOPIC_ID = "key_topic_id";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_LOCATION_NAME = "key_location_name";
    public static final String KEY_LOCATION_ID = "key_location_id";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_GID = "key_gid";

    /**
     * key_gidarr is a separate key from KEY_GID, KEY_GIDS and KEY_EXTRAGID.
     */
    public static final String KEY_GIDARR = "key_gidarr";
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LONGITUDE = "key_longitude";
    public static final String KEY_TAG_MSG ="key_tag_msg";
    public static final String KEY_EXTRA = "key_extra";
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_REMARK = "key_remark";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_BTYPE = "key_btype";
    public static final String KEY_TOTYPE = "key_totype";
    /**
     * Distinct from KEY_MESSAGE above: key_msg and key_message are separate keys, so a value
     * stored under one is not found under the other.
     */
    public static final String KEY_MSG = "key_msg";
    public static final String KEY_TIME = "key_time";
    /**
     * Separate key from KEY_TIME, so both can be set at once without overwriting each other.
     */
    public static final String KEY_TIME_STR = "key_time_str";
    public static final String KEY_GIDS = "key_gids";
    public static final String KEY_UIDS = "key_uids";
    /**
     * Its value keeps the capital C of key_userCode, so a lowercase lookup would not match.
     */
    public static final String KEY_USERCODE = "key_userCode";
    public static final String KEY_TOIDS = "key_toids";
    public static final String KEY_FEEDPUBLISHADDRESS = "key_feedpublishaddress";
    public static final String KEY_FEEDPUBLISHCONTENT = "key_feedpublishcontent";
    public static final String KEY_FEEDCOMMENTID = "key_feedcommentid";
    public static final String KEY_FEEDIMGSIZE = "key_feedimgsize";
    public static final String KEY_FEEDID = "key_feedid";
    public static final String KEY_FEEDCOMMENTCONTENT = "key_feedcommentcontent";
    public static final String KEY_FEEDCOMMENTTYPE = "key_feedcommenttype";
    public static final String KEY_FEEDREPLYUID = "key_feedreplyuid";
    public static final String KEY_FEEDPRAISENUMS = "key_feedpraisenums";
    public static final String KEY_PULLTYPE = "key_pulltype";
    public static final String KEY_PULLSIZE = "key_pullsize";
    public static final String KEY_NICKNAME = "key_nickname";
    public static final String KEY_AVATAR = "key_avatar";
    public static final String KEY_AVATARTYPE = "key_avatartype";
    public static final String KEY_SEQ = "key_seq";
    public static final String KEY_FEEDCOMMENT = "key_feedcomment";
    public static final String KEY_CONTENT = "key_content";
    /**
     * key_tagtagid differs from KEY_TAGID and KEY_GROUP_TAGID further down, which are separate
     * keys.
     */
    public static final String KEY_TAGTAGID = "key_tagtagid";
    public static final String KEY_PHOTO_ID = "key_photo_id";
    public static final String KEY_IMGSEQ = "key_imgseq";
    public static final String KEY_TAGPOSX = "key_tagposx";
    public static final String KEY_TAGPOSY = "key_tagposy";
    public static final String KEY_TAGANGLE = "key_tagangle";
    public static final String KEY_LASTREADMSGSEQ = "key_lastreadmsgseq";
    public static final String KEY_COUNTRYS = "key_countrys";
    public static final String KEY_RID = "key_rid";
    public static final String KEY_CALL_TYPE = "key_call_type";
    public static final String KEY_COUNTRY = "key_country";
    public static final String KEY_YEAR = "key_year";
    public static final String KEY_MONTH = "key_month";
    public static final String KEY_PAGE = "key_page";
    public static final String KEY_EXTRAGID = "key_extragid";
    public static final String KEY_VOTEOPTIONTITLE = "key_voteoptiontitle";
    public static final String KEY_VOTEORDERID = "key_voteorderid";
    public static final String KEY_VOTEISSELECT = "key_voteisselect";
    public static final String KEY_SCHEDULECHOOSETYPE = "key_schedulechoosetype";
    public static final String KEY_IDENTITYID = "key_identityid";
    /**
     * The value has an underscore, key_top_type, although the constant name has none before TYPE.
     */
    public static final String KEY_TOPTYPE = "key_top_type";
    public static final String KEY_GROUPTOALBUMID = "key_grouptoalbumid";
    public static final String KEY_GROUPALBUMID = "key_groupalbumid";
    public static final String KEY_GROUPALBUMNAME = "key_groupalbumname";
    /**
     * This name and the next read ALUM while their values read album, so a text search for the
     * string will not find these names.
     */
    public static final String KEY_GROUPALUMPHOTOIDARR = "key_groupalbumphotoidarr";
    public static final String KEY_GROUPALUMPHOTOLIST = "key_groupalbumphotolist";
    public static final String KEY_VERIFY = "key_verify";
    public static final String KEY_VERIFYCONTENT = "key_verifycontent";
    public static final String KEY_MSGLOCALSEQ = "key_msglocalseq";
    public static final String KEY_MSGTYPE = "key_msgtype";
    public static final String KEY_REQUESTIDENTIFYID = "key_requestidentifyid";
    /**
     * The value uses mixed case, key_isRead.
     */
    public static final String KEY_ISREAD = "key_isRead";
    public static final String KEY_NAMES = "key_names";
    /**
     * key_familytype and the next constant's key_familyType differ only in the case of one letter,
     * so they are two different keys.
     */
    public static final String KEY_FAMILYTYPE = "key_familytype";
    public static final String KEY_FAMILY_TYPE = "key_familyType";
    /**
     * Holds the same string as KEY_QLOVE_CTRLENTITY further down, so the two constants refer to
     * one and the same entry wherever a key picks out a single value.
     */
    public static final String KEY_QLOVE_SETTINGSENTITY = "key_qlove_entity";
    public static final String KEY_QLOVE_GUID = "key_qlove_guid";
    public static final String KEY_QLOVE_NGUID = "key_qlove_nguid";
    public static final String KEY_QLOVE_GUIDS = "key_qlove_guids";
    /**
     * From here through KEY_QLOVE_NAME, except KEY_QLOVE_CONTACT_POSITION, values carry no key_
     * prefix and are bare words such as guids or name. KEY_QLOVE_NAME's name is therefore not the
     * same key as KEY_NAME's key_name.
     */
    public static final String KEY_QLOVE_GUIDSS = "guids";
    public static final String KEY_QLOVE_MOBILES = "mobiles";
    public static final String KEY_QLOVE_NICKNAMES = "nicknames";
    public static final String KEY_QLOVE_POSITIONS = "positions";
    public static final String KEY_QLOVE_AVATARS = "avatars";
    public static final String KEY_QLOVE_SOURCE = "source";
    public static final String KEY_QLOVE_ARTIST = "artist";
    public static final String KEY_QLOVE_CONTACT_POSITION = "key_qlove_contact_position";
    public static final String KEY_QLOVE_IMAGE = "image";
    public static final String KEY_QLOVE_NAME = "name";
    /**
     * Same value as KEY_QLOVE_SETTINGSENTITY above.
     */
    public static final String KEY_QLOVE_CTRLENTITY = "key_qlove_entity";
    public static final String KEY_IMAGEID = "key_imageid";
    public static final String KEY_FEEDATUIDS = "key_feedatuids";
    /**
     * The stored string is key_is_band_qlove, which differs from the constant name; the string is
     * what any raw lookup must use.
     */
    public static final String KEY_IS_BIND_QLOVE = "key_is_band_qlove";
    public static final String KEY_GROUP_VERIFYTYPE = "key_group_verifytype";
    public static final String KEY_TAGID = "key_tagid";
    public static final String KEY_TAGCONT = "key_tagcont";
    public static final String KEY_GROUP_TAGID = "key_group_tagid";
    public static final String KEY_FILEPATH = "key_filepath";
    public static final String KEY_PLACED_TOP = "key_placed_top";
    public static final String KEY_DESCRIPTION = "key_description";
    public static final String KEY_GROUPALBUM_PHOTO_TYPE = "key_groupalbum_photo_type";
    public static final String KEY_GROUPALBUM_PHOTO_TIME = "key_groupalbum_photo_time";
    public static final String KEY_GROUPALBUM_PHOTO_SIZE = "key_groupalbum_photo_size";
    public static final String KEY_GROUPALBUMPHOTO_ENTITY = "key_groupalbumphoto_entity";
    /**
     * The KEY_AGORA_ values also lack the key_ prefix and use mixed case, such as caller_uId and
     * isVideo.
     */
    public static final String KEY_AGORA_CALLER = "caller_uId";
    public static final String KEY_AGORA_CALLEE = "callee_uId";
    public static final String KEY_AGORA_CHANNEL = "channel";
    public static final String KEY_AGORA_ISVIDEO = "isVideo";
    public static final String KEY_AGORA_EXPIREDTIME = "expiredTimeLength";

}
