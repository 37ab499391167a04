package www.lvchehui.com.carteam.request.vm;

/**
 * Form values for one outer driver, sent field by field (ReflectionUtil.getStringMap); null
 * fields are left out. condition_star 0 means not rated.
 */
public class OuterDriverParams {
    private String name;
    private String phone;
    private Integer sex;
    private Integer condition_star;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setCondition_star(Integer condition_star) {
        this.condition_star = condition_star;
    }
}
