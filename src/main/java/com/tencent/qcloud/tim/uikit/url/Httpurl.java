/*
 * Holds the app's server endpoint addresses as public static strings, grouped by feature into
 * nested static classes. Each entry is built by concatenating a host root declared at the top,
 * chiefly BaseURL, with a path. The concatenation runs when the owning class is initialized, and
 * each nested class is initialized on its first use, so it reads the host value current at that
 * moment and keeps the result afterwards. Many entries end in '=', '?' or '/', so callers append a
 * value, a whole query string or a path segment before sending. No field is final, so any code can
 * reassign one.
 */
package com.tencent.qcloud.tim.uikit.url;

public class Httpurl {
    /**
     * Has no initializer, so it stays null until some caller assigns it. Being static and mutable,
     * it is one value shared by every reader in the process.
     */
    public static String token;
    /**
     * A plain literal that is not derived from any other field, so changing it affects only code
     * that reads this field directly.
     */
    public static String VERSION_CODE = "4.5.1";
    /**
     * Root for almost every nested endpoint and ends in '/', so paths appended to it start without
     * a slash. Reassigning it after a nested class has been initialized leaves that class's
     * strings unchanged. Reassigning it before first use of a nested class does change that
     * class's strings.
     */
    public static String BaseURL = "https://api.appservice.example/";
    /**
     * Media host root, used in this file only by icon_aidu. Like the other roots, it ends in '/'.
     */
    public static String Yun = "https://media.appservice.example/";
    public static String DataStatistics = "https://umeng.appservice.example/";
    /**
     * Host for web pages. Among the nested entries, only IM.GroupShare is built from it; the
     * WEBAPI strings repeat a host as full literals instead.
     */
    public static String BaseH5 ="https://h5.appservice.example/";
    /** Where group files are downloaded from (DownLoadFileActivity appends the file's path). */
    public static String GroupFiles = "https://media.files.example/";
    /**
     * Fixed account identifiers kept as plain literals, independent of any host root.
     */
    public static String SystemAccount="EQ7Z9V";
    public static String CustomerService="EGNZMD";
    /**
     * Evaluated once, when Httpurl itself is initialized. Yun must stay declared above this line,
     * because Java rejects a simple-name forward reference to a static field inside a static
     * initializer.
     */
    public static String icon_aidu=Yun+"images/share/icon_share_aidu.png";



    /**
     * Notification feed endpoint. The caller appends the type value after the trailing 'type='.
     */
    public static class Message {
        public static String Notification = BaseURL + "api/v3000/notifications?type=";

    }


    /**
     * Login, SMS-code, account-binding and device-sync endpoints. Each is read from BaseURL when
     * this class is first touched.
     */
    public static class LOGINAPI {
        public static String LoginCode = BaseURL + "api/ajax/sendSmsCode";
        public static String Login = BaseURL + "api/v1/login";
        /**
         * The caller's version string is appended directly after 'version='. Nothing here encodes
         * it, so it goes into the query as given.
         */
        public static String VersonUpgrade = BaseURL + "api/version?version=";
        public static String WXLogin = BaseURL + "api/v2/oauth/login";
        public static String UnBindWx = BaseURL + "api/v2/oauth/unbind";
        public static String BindWX = BaseURL + "api/v2/oauth/bind";
        /**
         * Only the path is fixed here. The type parameter described beside it is not part of the
         * string, so the caller must supply it separately.
         */
        public static String SendCode = BaseURL + "api/v2/ajax/sendSmsCode";    //type	是	number	MOBILE_BIND(5, '手机绑定') RETRIEVE_PWD(6, '找回密码') CHANGE_PWD(7, '修改密码') IM_REGISTER(8, '登录注册')
        public static String VerifySmsCode = BaseURL + "api/v2/ajax/verifySmsCode";
        public static String UpdatePhone = BaseURL + "api/v2/user/resetMobile";//修改手机号
        public static String Oauth = BaseURL + "api/v2/onceLogin";//一键登录

        public static String SynDeviceId =BaseURL+"api/v3000/syncUserInfo";

    }

    /**
     * Home, search, article, media, gene-service, points and experience-circle endpoints. Several
     * end with an open query parameter or a '/' that the caller must complete.
     */
    public static class MAINAPI {

        public static String Banner = BaseURL + "api/v1/banners/list?position=";
        public static String recommend = BaseURL + "api/v1/articles/index";
        public static String broadcast = BaseURL + "api/v1/medias/index";
        public static String collectionclick = BaseURL + "api/v1/collect?source_type=";
        public static String Search = BaseURL + "api/v2/search?source_type=";
        public static String ArticleDatails = BaseURL + "api/v1/comments/index";
        public static String CommnetChildren = BaseURL + "api/v1/comments/childList";
        public static String PushComments = BaseURL + "api/v1/comments";
        public static String niticeDate = BaseURL + "api/v1/informs/index";
        public static String BroadCastList = BaseURL + "api/v3000/medias?page=";
        /**
         * This entry ends in 'medias/' and getMediaInfo below ends in 'media/'. The two differ
         * only by that letter, so they are separate routes, and the caller appends an id to each.
         */
        public static String broadCastDetails = BaseURL + "api/v3000/medias/";
        public static String getMediaInfo = BaseURL + "api/v3000/media/";        //查看专辑
        public static String HotTags = BaseURL + "api/v1/tags";
        public static String HotSearch = BaseURL + "api/v2/hotSearch?page=";
        public static String registeEquipment = BaseURL + "api/v1/device/register";



        /**
         * The caller appends a time value after 'time='.
         */
        public static String homepage = BaseURL + "api/v4000/index?time=";//首页
        /**
         * This string already carries a query ('type=1'). Any further parameter therefore has to
         * be joined with '&', not '?'.
         */
        public static String geneShop = BaseURL + "api/v2100/geneShop?type=1";//基因服务列表
        /**
         * Ends in '/', so an item id is appended as a path segment. GeneDetection, two entries
         * down, has no trailing parameter.
         */
        public static String GeneDetectionDetail = BaseURL + "api/v2100/geneShop/";//基因详情
        public static String GeneDetection = BaseURL + "api/v2100/geneShop/forward";//基因跳转
        public static String refreshLive = BaseURL + "api/v2100/lives";

        public static String CertificateHomepage = BaseURL + "api/v2100/certificates";//证书首页
        public static String HospitalChannel = BaseURL + "api/v2400/service";//就诊服务


        public static String credits = BaseURL + "api/v3000/credits";//积分获取入口
        public static String integralDetail = BaseURL + "api/v2500/credits/detail?page="; //积分明细
        public static String helpList = BaseURL + "api/help";  //常见问题
        public static String H5Detail = BaseURL + "api/h5/articleShow/"; //webView
        public static String HomeBanner = BaseURL + "api/modal";  //浮屏广告活动位
        public static String showDetail = BaseURL + "api/v2400/service/show";  //就诊服务父详情

        /**
         * The SearchWord* family shares the 'api/v2/search/' prefix, and each entry ends in
         * 'word='. The search term is concatenated raw, so a raw '&' or '#' in the term would
         * split or cut off the query.
         */
        public static String SearchWordCancer=BaseURL+ "api/v2/search/cancers?word=";//搜索癌症
        public static String SearchWordTopic=BaseURL+"api/v2/search/answers?word=";//搜索话题
        public static String SearchWordArticle=BaseURL+"api/v2/search/articles?word=";//搜索文章
        public static String SearchWordCourse= BaseURL+ "api/v2/search/courses?word=";//搜索课程
        public static String SearchWordGene= BaseURL+ "api/v2/search/geneShop?word=";//搜索基因详情
        public static String SearchWordFAQ= BaseURL+ "api/v2/search/paidQuestion?word=";
        /**
         * Unlike the other SearchWord* entries, this one ends in '/', so the caller appends a path
         * segment rather than a query value.
         */
        public static String SearchWord=BaseURL+"api/v2/search/";//搜索 全部

        public static String LaunchAdvertising= BaseURL+"api/ajax/screen";//启动广告位
        public static String CancerAndTreat= BaseURL+"api/v3000/tags";//顶部标签栏
        public static String createDetectionOrder = BaseURL+"api/v3000/geneBuy";//生成基因订单
        /**
         * Ends with a bare '?', so the caller supplies the whole query string, such as
         * 'key=value&key2=value2', with no leading '?'.
         */
        public static String quickAnswer = BaseURL+"api/v4000/cancerWiki?";//快速答疑
        public static String WallBulletinList = BaseURL+"api/v4000/newsflash";//抗癌墙直播快讯
        public static String RecommendList=  BaseURL+"api/v4000/recommendation?page=";//推荐列表
        /**
         * PublishComment and Support below hold the same strings as TimeRecord.PublishComment and
         * TimeRecord.Support. Because each field is separate, changing one does not change the
         * other.
         */
        public static String PublishComment = BaseURL+"api/tw/comment";      //发送留言
        public static String Support=BaseURL+"api/tw/support";
          /**
           * Holds exactly the same string as ExperienceList two lines below. Editing one leaves
           * the other pointing at the old path.
           */
          public static String experienceCircle = BaseURL + "api/v4000/experience";//创建患者体验圈
        public static String collection1600= BaseURL+"api/v1600/collect";
        public static String ExperienceList= BaseURL+"api/v4000/experience";//体验圈列表
        public static String HelpDialog= BaseURL+"api/v4000/activityModal";//弹出公益活动
        public static String HelpOther= BaseURL+"api/v4000/activity/";//前往公益活动

    }

    /**
     * Profile, collection, certificate, role and account endpoints for the current user.
     */
    public static class USERAPI {


        /**
         * The page size is fixed at 10 in the string, and only the page number is appended. For
         * example, appending "3" requests the third page of ten articles.
         */
        public static String Collection_article = BaseURL + "api/v1/collect/list?source_type=article&pageSize=10&page=";  //收藏的文章
        public static String Collection_media = BaseURL + "api/v1/collect/list?source_type=media&pageSize=10&page=";  //收藏的电台
        /**
         * A complete URL with page=1 and pageSize=10 built in, so it returns only the first ten
         * entries unless the string is rewritten.
         */
        public static String User_fllow = BaseURL + "api/v1/attention/list?source_type=user&page=1&pageSize=10";
        public static String submitAdvice = BaseURL + "api/v1/suggests";  //提交反馈意见
        public static String updateInfo = BaseURL + "api/v1/users/profiles";  //更新个人信息
        public static String userClass = BaseURL + "api/v1/courseOrders/index?pageSize=10&page=";
        public static String uploadImg = BaseURL + "api/v1/upload";
        /**
         * Fixes page=1 and a very large pageSize so that one request covers all matches. The
         * caller appends only the search term after 'search='.
         */
        public static String SearchPerson = BaseURL + "api/v1/users/search?page=1&pageSize=1000000&search=";        //搜索关注人员
        public static String certificate = BaseURL + "api/v2/certificate/index";        //证书首页
        /**
         * Same string as MAINAPI.CertificateHomepage, but kept as an independent field.
         */
        public static String CreateCertificate = BaseURL + "api/v2100/certificates";        //创建证书
        public static String EducationCertificate = BaseURL + "api/v1600/certificate";        //创建学历证
        /**
         * The path starts with 'home/' rather than 'api/', unlike most neighbouring entries.
         */
        public static String ArticleDetail = BaseURL + "home/articles/detail";
        public static String selectCancer = BaseURL + "api/v2/cancers";
        public static String CertificatesMessage = BaseURL + "api/v1600/certificates";        //获得当前登录用户的证书信息

        public static String MyTopic = BaseURL + "api/v1600/questionAndAnswers?page=";    //我的话题
        public static String changeIdentity = BaseURL + "api/v1600/switchRole?role=";    //切换身份
        public static String MyCollection = BaseURL + "api/v1600/collections?page=";    //我的收藏
        public static String userCenter = BaseURL + "api/v2100/info";                     //用户中心
        /**
         * The caller appends a user code after 'code='. TEACHAPI.getUserInfo instead takes an
         * 'id=' on an older path.
         */
        public static String getPersonInfo = BaseURL + "api/v2100/users/show?code=";                     //获取个人信息、
        public static String SystemNotification = BaseURL + "api/v1/informs/index";                     //获取系统消息列表
        public static String BindInviteCode = BaseURL + "api/v2100/bindInvitationCode";
        public static String userRule = BaseURL + "api/v3000/userRule";//获取用户权限
        public static String setUserRule=BaseURL+"api/v3000/setRule";
        /**
         * Ends in '/', so the target user's identifier is appended as a path segment.
         */
        public static String peopleHomepage=BaseURL + "api/v3000/homepage/";
        public static String report=BaseURL+"api/v3000/report";//添加举报

        public static String closeAccount=BaseURL+"api/v4000/closeAccount";//申请注销用户
    }

    /**
     * Course listing, purchase, playback and user-info endpoints.
     */
    public static class TEACHAPI {

        /**
         * A complete URL fixed to page 1 with ten items per page.
         */
        public static String TeachClass = BaseURL + "api/v1/courses/index?page=1&pageSize=10";
        /**
         * Ends in '/', so the caller appends the item identifier as the last path segment.
         * getLivePlayInfo below takes the id as a query value instead.
         */
        public static String getPlayInfo = BaseURL + "api/v3000/getPlayInfo/";
        public static String buyclass = BaseURL + "api/v1/courses/buy?id=";
        public static String CoursesDetail = BaseURL + "api/v1/courses/detail?id=";
        public static String getUserInfo = BaseURL + "api/v1/users/show?id=";
        public static String getLivePlayInfo = BaseURL + "api/v2400/live/play?id=";
        public static String selfInfo=BaseURL + "api/v4000/info";
    }
    /**
     * Points-shop endpoints for products, delivery address and exchange orders.
     */
    public static class integral {

        public static String goodsList = BaseURL + "api/v3000/product";         //商品列表
        public static String address = BaseURL + "api/v3000/address";           //地址
        public static String exchangeGoods = BaseURL + "api/v3000/creditOrder/buy";   //购买积分商品
        public static String exchangeRecord = BaseURL + "api/v3000/creditOrder";   //兑换记录
    }
    /**
     * Endpoints for listing top-up cards and creating payment orders. zfbOrder and wxOrder are
     * separate fields, each concatenated with BaseURL.
     */
    public static class PAYAPI {
        public static String CoinsList = BaseURL + "api/pay/cardlist";
        public static String CreateCoinsOrder = BaseURL + "api/pay/bc/createorder";
        public static String zfbOrder = BaseURL+"/api/pay/v2/ali/createOrder";
        public static String wxOrder = BaseURL+"/api/pay/v2/wx/createOrder";
    }

    /**
     * Full page addresses written as literals rather than built from BaseH5. Reassigning BaseH5
     * therefore has no effect on them.
     */
    public static class WEBAPI {

        /**
         * Points to an external storefront host rather than any of the roots above.
         */
        public static String teachUrl = "https://h5.youzan.com/v2/showcase/homepage?alias=sxk6kgu";
        public static String articleUrl = "https://h5.appservice.example/articleDetail.html?id=";
        public static String radioUrl = "https://h5.appservice.example/audio.html?id=";
        public static String ClassIntroductionUrl = "https://h5.appservice.example/introduction.html?id=";
        /**
         * PrivacypolicyUrl and noticeUrl are complete with id=1 built in. The other entries here
         * end in 'id=' and need an id appended.
         */
        public static String PrivacypolicyUrl = "https://h5.appservice.example/agreement.html?id=1";
        public static String noticeUrl = "https://h5.appservice.example/notice.html?id=1";//系统公告
        /**
         * Holds the same string as radioUrl.
         */
        public static String BroadCastTextDetail = "https://h5.appservice.example/audio.html?id=";
    }

    /**
     * Community circle endpoints: listing, joining, posting, deleting and liking.
     */
    public static class Circle {
        public static String circleList = BaseURL + "api/v2/circle/index";
        public static String attentionList = BaseURL + "api/v1600/attention/list?source_type=user&pageSize=10&page=";
        public static String AllCircleList = BaseURL + "api/v2/community/index";
        public static String JoinCircle = BaseURL + "api/v2/community/join";
        public static String GetCommentDetail = BaseURL + "home/comments/index";
        /**
         * source_type is fixed to circle, and the caller appends only the item's id.
         */
        public static String ClickSupport = BaseURL + "api/v1/support?source_type=circle&source_id=";
        /**
         * Shares the 'api/v2/sts' path with IM.getGroupSTS. Here the caller appends the type,
         * while that entry fixes it to group.
         */
        public static String getUploadMessage = BaseURL + "api/v2/sts?type=";
        public static String publishCircle = BaseURL + "api/v2/circle";
        public static String CommunityDetail = BaseURL + "api/v2/community/detail?id=";
        public static String DeleteCircle=BaseURL+"api/v2/circle/delete";
        public static String CircleDetail=BaseURL+"api/v2/circle/";
    }

    /**
     * Topic-group endpoints for listing, joining, member management and updates.
     */
    public static class Chat {
        /**
         * pageSize is fixed very high so that one page holds the whole list. The caller appends
         * only the page number.
         */
        public static String GroupList = BaseURL + "api/v2/topics?pageSize=100000&page=";
        public static String joinGroup = BaseURL + "api/v2/topic/join";
        public static String GroupDetails = BaseURL + "api/v2/topic/detail?id=";
        /**
         * Requests page 1 with a very large page size and leaves 'id=' open for the group id, so a
         * single call is expected to return every member.
         */
        public static String GroupMembersList = BaseURL + "api/v2/topic/members?page=1&pageSize=1000000&id=";
        /**
         * Ends with '?', so the caller supplies the whole query string.
         */
        public static String SearchMember = BaseURL + "api/v2/members/search?";
        public static String QuitGroup=BaseURL+"api/v2/topic/quit";
        public static String updateGroupMessage=BaseURL+"api/v2/member/update";
        public static String updateGroupDetai=BaseURL+"api/v2/topic/update";
        public static String RemoveGroup=BaseURL+"api/v2/topic/remove";
    }

    /**
     * Paid-question endpoints: listing, detail, answering, orders, likes, rewards and adopting an
     * answer.
     */
    public static class Question {
        public static String questionList = BaseURL + "api/v2/paidQuestion?page=";        //问列表
        public static String attentionQuestionList = BaseURL + "api/v1/attention/list?source_type=paid_question&pageSize=10&page=";
        public static String questionDetail = BaseURL + "api/v3000/paidQuestion/";      //问详情
        public static String publishQuestion = BaseURL + "api/v2/paidQuestion";      //发布问
        public static String publishAnswer = BaseURL + "api/v2/professionalAnswer";      //发布答
        public static String orderList = BaseURL + "api/v3000/questionOrder?page=";       //问的订单列表
        /**
         * supportQuestion and supportCommentQuestion hit the same support path. They differ only
         * in the fixed source_type, and each ends in 'source_id=' for the caller's id.
         */
        public static String supportQuestion = BaseURL + "api/v1/support?source_type=paid_question&source_id=";   //点赞问
        public static String supportCommentQuestion = BaseURL + "api/v1/support?source_type=professional_answer&source_id=";   //点赞答
        public static String myAnswerQuestion = BaseURL + "api/v2/answeredQuestion?page=";   //我回答的问
        /**
         * Ends in '/', so the answer's id is appended as a path segment.
         */
        public static String DeleteComment = BaseURL + "api/v2/professionalAnswer/";
        public static String SpecialColumn = BaseURL + "api/v2/projects";
        public static String RefreshOrder = BaseURL + "api/v2/refreshOrder/";
        /**
         * Same string as Topic.giveReward.
         */
        public static String reward = BaseURL + "api/v3000/reward";//打赏专业人士
        public static String setGoodAnswer = BaseURL + "api/v3000/adopt/";//设置为优质回复
    }


    /**
     * billList is the same path as withdrawMoney with an open page parameter added.
     */
    public static class wallet {
        public static String billList = BaseURL + "api/v2/bill?page=";       //查看账户明细
        public static String withdrawMoney = BaseURL + "api/v2/bill";        //申请提现
    }

    /**
     * Consultation endpoints for doctors, services, cases and consultation orders.
     */
    public static class Inquiry {
        /**
         * Holds the same string as BaseCase further down. The caller appends the word to be
         * checked.
         */
        public static String PowerState = BaseURL + "api/v2/word/index?word="; //违禁词
        /**
         * ServicesList and openService hold identical strings, so the operation differs only in
         * how the caller sends the request. UpdateService adds a trailing '/' for a service id.
         */
        public static String ServicesList = BaseURL + "api/v2/services";   //服务列表
        public static String openService = BaseURL + "api/v2/services";   //开通服务
        public static String UpdateService = BaseURL + "api/v2/services/";   //更改服务
        public static String updateDoctorMessage = BaseURL + "api/v2/doctor/";   //修改医生信息
        public static String DoctorList = BaseURL + "api/v2/doctor?page=";           //查看医生列表
        public static String DoctorHomepage = BaseURL + "api/v2/doctor/";           //查看医生个人主页
        public static String CaseList = BaseURL + "api/v2/cases";           //查看病例列表
        /**
         * createCase has no trailing slash and updateCase ends in '/'. An update therefore needs
         * the case id appended, while a create does not.
         */
        public static String createCase = BaseURL + "api/v1500/cases";           //创建/修改病例
        public static String updateCase = BaseURL + "api/v1500/cases/";           //创建/修改病例
        public static String CaseDetail = BaseURL + "api/v2/cases/";           //查看病例详情
        public static String createQuestionOrder = BaseURL + "api/v2/questionOrder";           //创建图文订单
        public static String DoctorOrderList = BaseURL + "api/v2/serviceOrder?page=";                  //查看图文订单列表
        /**
         * DoctorOrderDetail and AskOrderDetail hold the same string. Each expects an order id
         * appended after the '/'.
         */
        public static String DoctorOrderDetail = BaseURL + "api/v2/questionOrder/";                    //查看图文订单详情
        public static String AskOrderDetail = BaseURL + "api/v2/questionOrder/";                     //咨询订单展示详情
        public static String AcceptOrder=BaseURL+"api/v4000/acceptOrder/";//结束咨询
        public static String BaseCase= BaseURL + "api/v2/word/index?word=";  //违禁词库
        public static String CancerSecondType = BaseURL+"api/v1500/cancerType/";  //癌症类型
        /**
         * Same string as EMR.Areas.
         */
        public static String AreaList = BaseURL+"api/record/areas"; //区域接口
        public static String cancelOrder = BaseURL+"api/v3000/cancelOrder/";  //取消咨询订单
    }

    /**
     * Medical-record endpoints for options, hospitals, operations, reports, medicines, therapy
     * comments, markers and curves.
     */
    public static class EMR {

        public static String Options = BaseURL + "api/record/word/"; //编辑历史记录获取选项列表
        public static String CaseWriteDetail = BaseURL + "api/record/historyCount"; //电子病历编写详情
        public static String HospitalList = BaseURL + "api/record/hospitals/"; //获取医院列表
        public static String PublishOperation = BaseURL + "api/record/operator"; //发布手术记录
        /**
         * PDFList and SavePDF are identical strings and differ only in how they are used.
         */
        public static String PDFList = BaseURL + "api/record/pdf"; //获取报告列表
        public static String SavePDF = BaseURL + "api/record/pdf"; //保存报告
        /**
         * The page size is fixed at 100 in the string, and only the page number is appended.
         */
        public static String MyCase = BaseURL + "api/record/index?pageSize=100&page=";
        public static String OperationList = BaseURL + "api/record/operator?page=";
        public static String OperationDetail = BaseURL + "api/record/operator/";
        public static String DeleteCaseRecord = BaseURL + "api/record/destroy";
        public static String MedicineList = BaseURL + "api/record/medicines?category=";
        public static String Publishchemo = BaseURL + "api/record/chemo";

        /**
         * Holds the bare 'api/record/' prefix, which deleteRecord also holds. The caller appends
         * the remaining segments.
         */
        public static String MediniceHistory = BaseURL + "api/record/"; //编辑历史记录
        public static String Areas = BaseURL + "api/record/areas";
        public static String PublishTargeting = BaseURL + "api/record/targetTherapy";
        public static String PublishComment = BaseURL + "api/record/therapy";
        public static String commentList = BaseURL + "api/record/therapy?therapy=";
        public static String commentDetail = BaseURL + "api/record/therapy/";
        public static String PathologicalList = BaseURL + "api/record/cancerType";
        public static String CheckCommon = BaseURL + "api/record/check";
        public static String geneList = BaseURL + "api/record/genes";
        public static String markersList = BaseURL + "api/record/markers";
        /**
         * cancerRecord and tumorRecord hold the same string.
         */
        public static String cancerRecord = BaseURL + "api/record/cancerRecord";
        public static String cancerCurve = BaseURL + "api/record/cancerCurve";
        public static String tumorRecord = BaseURL + "api/record/cancerRecord";

        public static String deleteRecord = BaseURL + "api/record/"; //删除编辑历史记录
        public static String OptionList = BaseURL + "api/record/target";
        public static String customAnalysis = BaseURL + "api/record/targetHistory";
        public static String customAnalysisCurve = BaseURL + "api/record/curve";


        /**
         * Ends in '/', so a segment is appended. finishTreatment on the next line has no trailing
         * separator.
         */
        public static String treateList = BaseURL + "api/record/treatment/";
        public static String finishTreatment=BaseURL + "api/record/finishTreatment";
    }

    /**
     * Science, encyclopedia, course and story endpoints.
     */
    public static class Knowledge {
        public static String KnowledgeHomePage = BaseURL + "api/v2100/science";  //科普首页
        public static String CancerEncyclopediaList = BaseURL + "api/v1500/cancers";  //癌症百科列表
        public static String CancerEncyclopediaDetail = BaseURL + "api/v1500/cancers/";  //癌症百科详情
        /**
         * Ends with '?', so the caller appends the full query string.
         */
        public static String KnowledgeArticle = BaseURL + "api/v1500/cancer/article?";  //科普列表
        public static String onlineClass = BaseURL + "api/v1500/course?page=";  //互动课堂，在线课堂
        public static String supportBaike = BaseURL + "api/v1/support?source_type=cancer&source_id=";  //点赞该文章
        public static String MyStory = BaseURL + "api/v1500/tale";  //抗癌故事列表
        public static String CourseDetail = BaseURL + "api/v2100/courses/";  //课堂详情
        /**
         * CourseComment, PublishLeaveWord and supportComment hold the same strings as
         * Topic.commentList, Topic.publishComment and Topic.supportComment.
         */
        public static String CourseComment = BaseURL + "api/v1600/comments/index?page=";  //课堂评论列表
        public static String PublishLeaveWord = BaseURL + "api/v1600/comments";  //发送留言
        public static String supportComment = BaseURL + "api/v1600/support?source_type=comment&source_id=";  //点赞评论

        /**
         * Same string as MAINAPI.ArticleDatails.
         */
        public static String LiveComment= BaseURL + "api/v1/comments/index";  //评论列表

    }

    /**
     * Question-and-answer endpoints: recommendations, detail, invitations, comments, tags and
     * rewards.
     */
    public static class Topic {

        public static String TopicRecommend = BaseURL + "api/v1600/answer/recommend?page=";
        /**
         * no_answer=1 is fixed in the string, so this list is filtered before the caller appends
         * the page number.
         */
        public static String WaitAnswer = BaseURL + "api/v1600/questions?no_answer=1&page=";
        public static String AttentionTopic = BaseURL + "api/v1600/attention/list?source_type=question&page=";
        public static String TopicDetail = BaseURL + "api/v1600/questions/";
        public static String AnswerDetail = BaseURL + "api/v1600/answers/";
        public static String InviteAnswerList = BaseURL + "api/v1600/attentionUsers?page=";
        /**
         * AnswerHaveUsable, supportComment and collectAnswer each fix source_type and end in
         * 'source_id=' for the caller's id.
         */
        public static String AnswerHaveUsable = BaseURL + "api/v1600/support?source_type=answer&source_id=";
        public static String supportComment = BaseURL + "api/v1600/support?source_type=comment&source_id=";
        public static String collectAnswer = BaseURL + "api/v1600/collect?source_type=answer&source_id=";
        public static String commentList = BaseURL + "api/v1600/comments/index?page=";
        public static String publishComment = BaseURL + "api/v1600/comments";
        /**
         * The caller appends the current answer's id after 'answer_id='.
         */
        public static String nextAnswer = BaseURL + "api/v1600/nextAnswer?answer_id=";
        public static String TopicTagList = BaseURL + "api/v1600/tags/groups";
        public static String PublishTopic = BaseURL + "api/v1600/questions";
        public static String PublishAnswer = BaseURL + "api/v1600/answers";
        public static String BeInvitedList = BaseURL + "api/v1600/invitations?page=";
        /**
         * The caller appends the invitation id after 'id='. Other invitation entries use the
         * 'invitations' path without '/refuse'.
         */
        public static String noInterest = BaseURL + "api/v1600/invitations/refuse?id=";
        public static String SearchTopic =BaseURL + "api/v1600/answers?title=";
        public static String DeleteAnswer = BaseURL + "api/v1600/answers/";
        public static String MyQuestion = BaseURL + "api/v2100/questions?page=";
        public static String giveReward = BaseURL + "api/v3000/reward";

    }

    /**
     * Nutrition-zone endpoints for home, articles, orders and member rights.
     */
    public static class Nutrition {
        public static String nutritionHomePage = BaseURL + "api/v4000/zone";
        public static String dietArticle = BaseURL + "api/v4000/dietArticle";
        public static String createDieOrder = BaseURL + "api/v4000/createAndroidOrder";
        public static String zoneDetail = BaseURL + "api/v4000/zone/";
        /**
         * A complete query with key=member_rights fixed, so nothing is appended.
         */
        public static String memberRight = BaseURL + "api/setting?key=member_rights";
    }
    /**
     * Timeline post endpoints: feeds, comments, likes, follows and video upload.
     */
    public static class TimeRecord {
        public static String TimeRecord = BaseURL + "api/tw/tweet";
        /**
         * The *New entries sit beside their counterparts on separate paths.
         * TimeRecord/TimeRecordNew and attentionRecord/attentionRecordNew are distinct routes.
         */
        public static String TimeRecordNew = BaseURL + "api/tw/newTweet";
        /**
         * source_type=tweet is fixed, and the caller appends the post id after 'source_id='.
         */
        public static String TimeRecordComment = BaseURL + "api/tw/comment?source_type=tweet&source_id=";
        public static String PublishComment = BaseURL + "api/tw/comment";
        public static String Support=BaseURL + "api/tw/support";
        /**
         * Ends in '/', so the user's identifier is appended as a path segment.
         */
        public static String UserTimeRecord=BaseURL+"api/tw/userTweet/";
        public static String attentionUser=BaseURL+"api/tw/follow";//关注用户
        public static String attentionRecord=BaseURL+"api/tw/followUserTweet";
        public static String attentionRecordNew=BaseURL+"api/tw/newFollowUserTweet";
        public static String getVideoUploadMessage=BaseURL+"api/tw/video/sts";//获取视频上传权限
        public static String videList=BaseURL+"api/tw/videos";

    }

    /**
     * LiveHomePage uses the v2400 path, while MAINAPI.refreshLive uses v2100. They are different
     * routes.
     */
    public static class LIVE {
        public static String LiveHomePage = BaseURL + "api/v2400/lives";
    }

    /**
     * Clinical trial recruitment endpoints for conditions, applications, progress and refusals.
     */
    public static class ClinicalRecruitment {

        public static String miniProgram=BaseURL + "api/miniProgram/conditions";  //入组条件
        public static String ClinicalRecruitmentList=BaseURL + "api/miniProgram/userIndex";  //临床招募列表
        public static String apiApply=BaseURL + "api/miniProgram/apiApply";  //申请参与试验
        /**
         * Ends in '/', so the recruitment id is appended as a path segment.
         */
        public static String RecruitmentDetail=BaseURL + "api/miniProgram/recruitment/";  //临床招募详情
        public static String investigatorIndex=BaseURL + "api/miniProgram/investigatorIndex";  //试验进度概览
        public static String recruitmentUser=BaseURL + "api/miniProgram/recruitmentUser";  //试验进度详情
        public static String reasonList=BaseURL + "api/miniProgram/refuseReason";  //不愿接受理由列表
        public static String notFollow=BaseURL + "api/miniProgram/refuse";  //不愿继续临床试验
        public static String RecruitmentList=BaseURL+"api/miniProgram/allIndex?page=";//临床招募列表
        /**
         * The caller appends the search title after 'title='. It is concatenated raw, like the
         * other open query values.
         */
        public static String SearchProject=BaseURL + "api/miniProgram/miniAllIndex?title=";

    }
    /**
     * Group chat endpoints: groups, members, roles, notices, recalls, files and unread counts.
     */
    public static class IM{
        public static String getGroupList= BaseURL + "api/im/group";
        public static String getUsersig= BaseURL + "api/im/register";
        public static String joinGroup= BaseURL + "api/im/addGroupMember";
        public static String updateNickName= BaseURL + "api/im/modifyGroupMemberInfo";
        public static String groupNotification= BaseURL + "api/im/groupNotification";
        public static String updateGroupNotification= BaseURL + "api/im/updateGroupNotification";
        /**
         * The caller appends the page number. Any other filter, such as a group id, must follow as
         * '&name=value'.
         */
        public static String groupMemberList= BaseURL + "api/im/groupMembers?page=";
        public static String setRole= BaseURL + "api/im/modifyGroupMemberRole";
        public static String GroupInfo= BaseURL + "api/im/group/";
        /**
         * The only nested entry built on BaseH5. It is a share page URL rather than an API call,
         * and the group id goes after 'id='.
         */
        public static String GroupShare= BaseH5 + "chat?id=";//群分享
        public static String groupMsgRecall= BaseURL + "api/im/groupMsgRecall";//消息撤回
        public static String groupMsgRecallAll= BaseURL + "api/im/deleteGroupMsgBySender";//清除历史消息
        public static String shutUp= BaseURL + "api/im/shutUp";//禁言
        /**
         * type=group is already fixed, so this string is complete as it stands.
         */
        public static String getGroupSTS=BaseURL + "api/v2/sts?type=group";//群文件获取聊天临时密钥
        public static String groupFileRecord=BaseURL + "api/im/groupFile";//发送群文件消息
        /**
         * The caller appends the group id after 'GroupId='. The parameter name is capitalised,
         * unlike the lowercase names used elsewhere.
         */
        public static String groupFileList=BaseURL + "api/im/groupFile?GroupId=";//群文件列表
        public static String getMemberCertificate=BaseURL + "api/im/roleMap/";//获取群成员证书
        public static String getUnReadCount=BaseURL + "api/v3000/unReadNotifications";//获取未读消息数量
        /**
         * Ends in '/', so a notification id is appended.
         */
        public static String setRead=BaseURL + "api/v3000/notifications/";//设置已读状态
        public static String getAutoReplyContent=BaseURL  + "api/im/sendmsg";//获取自动回复内容

        public static String reportMsg=BaseURL+"api/v3000/message";//添加消息举报
    }
}
