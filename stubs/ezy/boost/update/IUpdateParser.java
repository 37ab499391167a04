// Stand-in for the update library (ezy.boost.update) IUpdateParser: turns the server's answer into an UpdateInfo (null: none).
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
