package www.lvchehui.com.carteam.entity;

/**
 * 合同以及图片附件
 */

public class ContractImageEntity {
    /**
     * Despite the name, this carries base64 image text, not a file location.
     */
    public String path;//string	格式：base64 ,内容：图片的二进制数据,上传前先把图片转成base64格式
}
